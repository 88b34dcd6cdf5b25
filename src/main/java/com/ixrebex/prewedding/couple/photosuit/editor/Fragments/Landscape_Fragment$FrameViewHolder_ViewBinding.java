package com.ixrebex.prewedding.couple.photosuit.editor.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import c.a.a_2;

import com.ixrebex.prewedding.couple.photosuit.editor.R;

/**
 * Fills the holder's two fields from the row view; both ids must exist in the row layout.
 */
public class Landscape_Fragment$FrameViewHolder_ViewBinding implements Unbinder {
    public Landscape_Fragment$FrameViewHolder_ViewBinding(Landscape_Fragment.FrameViewHolder target, View source) {
        target.img_frame = a_2.a(source, R.id.img_frame, "field 'img_frame'", ImageView.class);
        target.relative_main = a_2.a(source, R.id.relative_main, "field 'relative_main'", RelativeLayout.class);
    }
}
