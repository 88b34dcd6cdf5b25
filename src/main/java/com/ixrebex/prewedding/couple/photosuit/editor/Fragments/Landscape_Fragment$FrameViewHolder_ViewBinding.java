/*
 * Wires a Landscape_Fragment.FrameViewHolder's image and layout fields to views found by id in the
 * row's root view, and unbind clears them again so the holder keeps no view references.
 */
package com.ixrebex.prewedding.couple.photosuit.editor.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ixrebex.prewedding.couple.photosuit.editor.R;

public class Landscape_Fragment$FrameViewHolder_ViewBinding implements Unbinder {
    private Landscape_Fragment.FrameViewHolder target;

    public Landscape_Fragment$FrameViewHolder_ViewBinding(Landscape_Fragment.FrameViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent from source or the view is not of the requested
        // class, with the quoted field name in the message.
        target.img_frame = Utils.findRequiredViewAsType(source, R.id.img_frame, "field 'img_frame'", ImageView.class);
        target.relative_main = Utils.findRequiredViewAsType(source, R.id.relative_main, "field 'relative_main'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        target.img_frame = null;
        target.relative_main = null;
    }
}
