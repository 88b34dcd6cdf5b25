/*
 * Base for the portrait and landscape edit screens. onCreate loads the chosen frame into the
 * preview, then fills a horizontal row of thumbnails from filterItems. As the adapter's callback,
 * this activity applies a tapped thumbnail's filter to the preview.
 */
package com.ixrebex.prewedding.couple.photosuit.editor;

import android.app.Activity;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrebex.prewedding.couple.photosuit.editor.All_Adapters.Thumbnail_Adapter;

import d.m.a.c.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * What the portrait and landscape edit screens share: the chosen frame as a preview, and a row of
 * filter thumbnails whose tap shows the preview with that filter.
 */
public abstract class Image_Edit_Activity extends Activity implements Thumbnail_Adapter.ThumbnailCallback {

    /**
     * A 4x5 ColorMatrix, row by row, in which each output channel mixes all three inputs; a white
     * pixel's red becomes (0.393 + 0.769 + 0.189) x 255, about 345, which ColorMatrix clamps to
     * 255.
     */
    public static final float[] SEPIA = {0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0};
    /**
     * Each colour channel becomes 255 minus itself, so red 200 becomes 55, and alpha is kept.
     */
    public static final float[] INVERT = {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0};

    public ImageView img_preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        img_preview = findViewById(R.id.img_preview);
        Select_Face_Activity.showSelectedFrame(img_preview);
        RecyclerView thumbnails = findViewById(R.id.recycle_thumbnails);
        thumbnails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        thumbnails.setAdapter(new Thumbnail_Adapter(this, this, filterItems()));
    }

    /** The filters offered: none first, then grey, sepia and inverted colours. */
    public static List<b_2> filterItems() {
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        List<b_2> items = new ArrayList<>();
        for (ColorMatrix matrix : new ColorMatrix[]{null, grey, new ColorMatrix(SEPIA), new ColorMatrix(INVERT)}) {
            b_2 item = new b_2();
            // The null entry becomes a null filter, so the first thumbnail shows and applies no
            // filter.
            item.b = matrix == null ? null : new ColorMatrixColorFilter(matrix);
            items.add(item);
        }
        return items;
    }

    @Override
    public void onThumbnailClick(ColorFilter filter) {
        // A null filter removes any earlier filter from the preview.
        img_preview.setColorFilter(filter);
    }
}
