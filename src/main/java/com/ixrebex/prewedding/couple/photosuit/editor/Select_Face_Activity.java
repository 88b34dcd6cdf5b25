/*
 * Shows the frame chosen on the frames screen, read through the shared selection in AppUtils, and
 * opens the matching edit screen on next. The edit screens and their thumbnails also use
 * showSelectedFrame, so all of them need AppUtils.selectedTitle and selectedIndex to point into a
 * loaded fragment list.
 */
package com.ixrebex.prewedding.couple.photosuit.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrebex.prewedding.couple.photosuit.editor.Fragments.Landscape_Fragment;

import app.frames.picker.PortraitFragment;
import app.util.AppUtils;
import app.util.FrameRepository;

import java.util.List;

/**
 * Face picker: shows the frame chosen in the frames screen; next opens the edit screen of its title.
 */
public class Select_Face_Activity extends Activity {

    public RelativeLayout relative_main;
    public TextView txt_left_face, txt_right_face;
    public ImageView img_left_face, img_right_face, ic_back, btn_next, btn_left_face, btn_right_face, img_main_frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_face);
        ButterKnife.bind(this);
        showSelectedFrame(img_main_frame);
        ic_back.setOnClickListener(v -> finish());
        // Any title other than the portrait string leads to the landscape edit screen.
        btn_next.setOnClickListener(v -> startActivity(new Intent(this, AppUtils.selectedTitle.equals(getString(R.string.portrait))
                ? Portrait_Image_Edit_Activity.class : Landscape_Image_Edit_Activity.class)));
    }

    /**
     * Shows the frame at AppUtils.selectedIndex in the frames of AppUtils.selectedTitle: its stored
     * image, else its URL's.
     */
    public static void showSelectedFrame(ImageView view) {
        Context context = view.getContext();
        List<FrameRepository.FrameRecord> frames = AppUtils.selectedTitle.equals(context.getString(R.string.portrait))
                ? PortraitFragment.frames : Landscape_Fragment.frames;
        // An index outside the chosen list throws IndexOutOfBoundsException.
        FrameRepository.FrameRecord frame = frames.get(AppUtils.selectedIndex);
        // An empty base64Image means the image has not been downloaded yet, so Glide loads the
        // URL; otherwise the decoded bitmap is shown without going to the network.
        Glide.with(context).load(frame.base64Image.equals("") ? frame.url : AppUtils.decodeBase64(frame.base64Image)).into(view);
    }
}
