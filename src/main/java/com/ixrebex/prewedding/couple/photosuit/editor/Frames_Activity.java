package com.ixrebex.prewedding.couple.photosuit.editor;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.loader.FrameSyncTask;
import app.loader.ImageDownloadTask;

/**
 * The start: the portrait frame grid and the landscape frame list, each under its title; syncs the
 * frames from the server and downloads their images.
 */
public class Frames_Activity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frames);
        // The sync stores the frame URLs; the download fills in the images of the stored rows.
        new FrameSyncTask(this).execute();
        new ImageDownloadTask(this).execute();
    }
}
