/*
 * Shows the landscape frame records in a vertical list. onCreateView inflates the layout, loads
 * records from a FrameRepository into the static frames list, and hands them to a FrameListAdapter
 * whose item binder is a FrameAdapter built with this fragment and the landscape title. The
 * fragment also creates the objects held in selectFaceIntent and interstitialAd, and exposes them
 * through static getters that take a fragment instance. FrameViewHolder is the row holder whose
 * fields ButterKnife fills.
 */
package com.ixrebex.prewedding.couple.photosuit.editor.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ixrebex.prewedding.couple.photosuit.editor.R;
import com.ixrebex.prewedding.couple.photosuit.editor.Select_Face_Activity;

import app.frames.picker.FrameAdapter;
import app.util.FrameListAdapter;
import app.util.FrameRepository;

import d.f.b.a.a.i_2;

import java.util.Collections;
import java.util.List;

public class Landscape_Fragment extends Fragment {
    
    public i_2 interstitialAd;
    public RecyclerView recyclerView;
    public Intent selectFaceIntent;
    
    
    public FrameRepository frameLoader;
    /**
     * Static, so every Landscape_Fragment shares one list, and each onCreateView replaces it with
     * freshly loaded records.
     */
    public static List<FrameRepository.FrameRecord> frames;

    public static boolean shouldReload = false;


    // Builds the vertical list of landscape frames.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.landscape_fragment, container, false);
        frameLoader = new FrameRepository(getContext());
        // Created up front and pointed at Select_Face_Activity; here it is stored and read back
        // through getSelectFaceIntent.
        selectFaceIntent = new Intent(getContext(), Select_Face_Activity.class);

        interstitialAd = new i_2(getContext());
        interstitialAd.a(getResources().getString(R.string.Interstitial_ID_Frames_Activity));

        recyclerView = view.findViewById(R.id.recycle_landscape);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        String title = getResources().getString(R.string.landscape);

        frames = frameLoader.getLandscapeRecords();

        Log.e("llll :",frames.size()+"");

        FrameListAdapter<FrameRepository.FrameRecord> adapter = new FrameListAdapter<FrameRepository.FrameRecord>(frames, R.layout.graphics_frames_landscape);
        adapter.itemBinder = new FrameAdapter(this,title);
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter on the same list object that was passed to the adapter, and also
        // reorders the shared static frames.
        Collections.shuffle(frames);
        return view;
    }

    // Static accessors for the fragment's ad and intent.
    public static i_2 getInterstitialAd(Landscape_Fragment fragment) {
        return fragment.interstitialAd;
    }

    public static Intent getSelectFaceIntent(Landscape_Fragment fragment) {
        return fragment.selectFaceIntent;
    }

    public static class FrameViewHolder extends RecyclerView.ViewHolder{
        public ImageView img_frame;
        public RelativeLayout relative_main;

        public FrameViewHolder(View view){
            super(view);
            // ButterKnife finds the generated Landscape_Fragment$FrameViewHolder_ViewBinding class
            // by name and uses it to fill img_frame and relative_main.
            ButterKnife.bind(this, view);
        }
    }

    
}
