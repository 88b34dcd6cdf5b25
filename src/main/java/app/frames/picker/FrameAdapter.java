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
 * Binds landscape frame cells. bind reads the record at the same position in the static
 * Landscape_Fragment.frames list, loads its picture into img_frame through Glide with a
 * cross-fade, and attaches a FrameClickListener that carries this adapter and the position.
 * createViewHolder inflates whatever layout id it is given into a
 * Landscape_Fragment.FrameViewHolder. The fragment and title held here are what the click and ad
 * listeners read later, to store the selection and to reach the fragment's intent and i_2.
 */
public class FrameAdapter implements FrameListAdapter.ItemBinder {
    @Override
    public void bind(Object holder, int position, Object item, List<Object> payloads) {
        Landscape_Fragment.FrameViewHolder viewHolder = (Landscape_Fragment.FrameViewHolder) holder;
        Log.i("LLLLLL_DATA", Landscape_Fragment.frames.get(position).base64Image + " **** " + Landscape_Fragment.frames.get(position).url + " **** " + Landscape_Fragment.frames.get(position).name);

        // Embedded data takes precedence: a non-empty base64Image is decoded to a Bitmap, and the
        // url is loaded only when base64Image equals the empty string. A null base64Image makes
        // the equals call throw.
        if (!Landscape_Fragment.frames.get(position).base64Image.equals("")) {
            RequestBuilder<Drawable> request = Glide.with(fragment.getActivity())
                    .load(AppUtils.decodeBase64(Landscape_Fragment.frames.get(position).base64Image));
            request.transition(DrawableTransitionOptions.withCrossFade());
            request.into(viewHolder.img_frame);
        } else {
            RequestBuilder<Drawable> request = Glide.with(fragment.getActivity())
                    .load(Landscape_Fragment.frames.get(position).url);
            request.transition(DrawableTransitionOptions.withCrossFade());
            request.into(viewHolder.img_frame);
            Log.e("framelist", Landscape_Fragment.frames.get(0).url);
        }

        viewHolder.relative_main.setOnClickListener(new FrameClickListener(this, position));
    }

    @Override
    public Object createViewHolder(ViewGroup parent, int viewType, int layoutId) {
        return new Landscape_Fragment.FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    /**
     * The adapter gives this fragment's activity to Glide.with, and the listeners reach the same
     * fragment through click.adapter.
     */
    public final Landscape_Fragment fragment;
    public final String title;

    public FrameAdapter(Landscape_Fragment fragment, final String title) {
        this.fragment = fragment;
        this.title = title;
    }
}
