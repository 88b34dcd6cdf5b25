/*
 * Connects the ten view fields of a Select_Face_Activity to views found by id in a given root
 * view. The constructor assigns each field with a required, type-checked lookup, and unbind sets
 * the same ten fields back to null.
 */
package com.ixrebex.prewedding.couple.photosuit.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class Select_Face_Activity_ViewBinding implements Unbinder {
    private Select_Face_Activity target;

    public Select_Face_Activity_ViewBinding(Select_Face_Activity target, View source) {
        this.target = target;
        // Lookups run in this order and stop at the first failure: a missing id or a view of the
        // wrong class throws with the quoted field name, and the fields after it stay unassigned.
        target.relative_main = Utils.findRequiredViewAsType(source, R.id.relative_main, "field 'relative_main'", RelativeLayout.class);
        target.txt_left_face = Utils.findRequiredViewAsType(source, R.id.txt_left_face, "field 'txt_left_face'", TextView.class);
        target.txt_right_face = Utils.findRequiredViewAsType(source, R.id.txt_right_face, "field 'txt_right_face'", TextView.class);
        target.img_left_face = Utils.findRequiredViewAsType(source, R.id.img_left_face, "field 'img_left_face'", ImageView.class);
        target.img_right_face = Utils.findRequiredViewAsType(source, R.id.img_right_face, "field 'img_right_face'", ImageView.class);
        target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", ImageView.class);
        target.btn_left_face = Utils.findRequiredViewAsType(source, R.id.btn_left_face, "field 'btn_left_face'", ImageView.class);
        target.btn_right_face = Utils.findRequiredViewAsType(source, R.id.btn_right_face, "field 'btn_right_face'", ImageView.class);
        target.img_main_frame = Utils.findRequiredViewAsType(source, R.id.img_main_frame, "field 'img_main_frame'", ImageView.class);
    }

    @Override
    public void unbind() {
        // target itself is not cleared, so calling unbind twice just repeats the null assignments,
        // and any field read after unbind is null.
        target.relative_main = null;
        target.txt_left_face = null;
        target.txt_right_face = null;
        target.img_left_face = null;
        target.img_right_face = null;
        target.ic_back = null;
        target.btn_next = null;
        target.btn_left_face = null;
        target.btn_right_face = null;
        target.img_main_frame = null;
    }
}
