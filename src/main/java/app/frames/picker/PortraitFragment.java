package app.frames.picker;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.ixrebex.prewedding.couple.photosuit.editor.R;
import com.ixrebex.prewedding.couple.photosuit.editor.Select_Face_Activity;

import app.util.FrameListAdapter;
import app.util.FrameRepository;

import d.f.b.a.a.i_2;

import java.util.Collections;
import java.util.List;

/**
 * Portrait frame picker screen. onCreateView builds this fragment's FrameRepository, select-face
 * intent and i_2, then loads the portrait records into the static frames list. It shows those
 * records in a two-column grid through a FrameListAdapter whose item binder is a PortraitAdapter.
 * The static getters let the adapter and listeners in this package reach the intent and i_2 of a
 * given fragment instance.
 */
public class PortraitFragment extends Fragment {

    /**
     * frames is static so that PortraitAdapter and the listeners can index it by position, and it
     * is replaced on every onCreateView.
     */
    public static List<FrameRepository.FrameRecord> frames;
    public FrameRepository frameRepository;
    public RecyclerView recyclerView;
    public i_2 interstitial;
    public static boolean clickPending;
    public Intent selectFaceIntent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.potrait_fragment, container, false);

        frameRepository = new FrameRepository(getContext());
        selectFaceIntent = new Intent(getContext(), Select_Face_Activity.class);
        interstitial = new i_2(getContext());
        interstitial.a(getResources().getString(R.string.Interstitial_ID_Frames_Activity));

        recyclerView = view.findViewById(R.id.recycle_portrait);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        String title = getResources().getString(R.string.portrait);

        frames = frameRepository.getPortraitRecords();
        FrameListAdapter adapter = new FrameListAdapter(frames, R.layout.graphics_frames_portrait);
        adapter.itemBinder = new PortraitAdapter(this, title);
        recyclerView.setAdapter(adapter);
        // The static list that bind reads by position is shuffled after the adapter is attached,
        // so positions follow a random order that changes each time the view is created.
        Collections.shuffle(frames);
        return view;
    }


    public static Intent getSelectFaceIntent(PortraitFragment fragment) {
        return fragment.selectFaceIntent;
    }


    public static i_2 getInterstitial(PortraitFragment fragment) {
        return fragment.interstitial;
    }
}
