/*
 * Shows one square thumbnail per filter item, each drawing the currently selected frame through
 * that item's colour filter, and highlights the cell at the static selectedPosition. Clicks go to
 * ThumbnailClickListener with the adapter, the position and the item.
 */
package com.ixrebex.prewedding.couple.photosuit.editor.All_Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrebex.prewedding.couple.photosuit.editor.Select_Face_Activity;

import app.editor.thumbnail.ThumbnailClickListener;
import d.m.a.c.b_2;

import java.util.List;

/**
 * Filter thumbnails: each cell shows the chosen frame with its item's filter; the selected cell is
 * marked.
 */
public class Thumbnail_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told the filter of a newly selected thumbnail. */
    public interface ThumbnailCallback {
        void onThumbnailClick(ColorFilter filter);
    }

    /**
     * Static, so it is shared by every instance and set back to zero by each new adapter.
     */
    public static int selectedPosition;
    public final Context context;
    public final ThumbnailCallback thumbnailCallback;
    public final List<b_2> items;

    public Thumbnail_Adapter(Context context, ThumbnailCallback thumbnailCallback, List<b_2> items) {
        this.context = context;
        this.thumbnailCallback = thumbnailCallback;
        this.items = items;
        // a new screen starts unfiltered, on the first thumbnail
        selectedPosition = 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cells are 80dp square: at density 2 that is 160 pixels, with 160 / 16 = 10 pixels of
        // padding on each side, which leaves the background colour showing as a border.
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        ImageView view = new ImageView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setPadding(size / 16, size / 16, size / 16, size / 16);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        Select_Face_Activity.showSelectedFrame(view);
        // A null filter, which the first item from Image_Edit_Activity.filterItems has, clears any
        // filter left on a recycled view.
        view.setColorFilter(items.get(position).b);
        // Every bind sets the background again, so a recycled view does not keep the highlight of
        // its previous position.
        view.setBackgroundColor(position == selectedPosition ? Color.rgb(0xE9, 0x1E, 0x63) : Color.rgb(0xEE, 0xEE, 0xEE));
        view.setOnClickListener(new ThumbnailClickListener(this, position, items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
