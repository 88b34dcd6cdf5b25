package app.frames.picker;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.ixrebex.prewedding.couple.photosuit.editor.Fragments.Landscape_Fragment;

import app.util.AppUtils;
import app.util.FrameListAdapter;

import java.util.List;

/**
 * Binds portrait grid cells by position from the static PortraitFragment.frames list, and reuses
 * Landscape_Fragment.FrameViewHolder for the cell views. Each bind loads the record's picture
 * through Glide with a cross-fade and sets a PortraitClickListener on relative_main. The fragment
 * and title held here are read by the click and ad listeners to store the selection and to reach
 * the fragment's intent and i_2.
 */
public class PortraitAdapter implements FrameListAdapter.ItemBinder {
    @Override
    public void bind(Object holder, int position, Object item, List<Object> payloads) {
        Landscape_Fragment.FrameViewHolder viewHolder = (Landscape_Fragment.FrameViewHolder) holder;
        // Base64 data wins whenever it is non-empty, so a record that has both an embedded image
        // and a url shows its embedded copy.
        if (!PortraitFragment.frames.get(position).base64Image.equals("")) {
            RequestBuilder<Drawable> request = Glide.with(this.fragment.getActivity())
                    .load(AppUtils.decodeBase64(PortraitFragment.frames.get(position).base64Image));
            request.transition(DrawableTransitionOptions.withCrossFade());
            request.into(viewHolder.img_frame);
        } else {
            RequestBuilder<Drawable> request = Glide.with(this.fragment.getActivity())
                    .load(PortraitFragment.frames.get(position).url);
            request.transition(DrawableTransitionOptions.withCrossFade());
            request.into(viewHolder.img_frame);
            Log.e("framelist", PortraitFragment.frames.get(0).url);
        }
        // A new listener is set on every bind, so a recycled cell always reports the position it
        // was last bound to.
        viewHolder.relative_main.setOnClickListener(new PortraitClickListener(this, position));
    }

    @Override
    public Object createViewHolder(ViewGroup parent, int viewType, int layoutId) {
        return new Landscape_Fragment.FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public final PortraitFragment fragment;
    public final String title;

    public PortraitAdapter(PortraitFragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }
}
