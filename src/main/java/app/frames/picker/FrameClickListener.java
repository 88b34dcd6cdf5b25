package app.frames.picker;

import android.util.Log;
import android.view.View;

import com.ixrebex.prewedding.couple.photosuit.editor.Fragments.Landscape_Fragment;

import app.util.AppUtils;

import d.f.b.a.a.d_2;
import d.f.b.a.a.i_2;

/**
 * Click handler for one landscape cell. It sets Landscape_Fragment.shouldReload and stores the
 * adapter's title and this cell's position in AppUtils. It then builds a d_2, passes that d_2's
 * field a to the fragment's i_2, and registers a FrameAdListener that later opens the face picker.
 */
public class FrameClickListener implements View.OnClickListener {

    public final FrameAdapter adapter;
    public final int position;

    public FrameClickListener(FrameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Landscape_Fragment.shouldReload = true;
        AppUtils.selectedTitle = adapter.title;
        AppUtils.selectedIndex = position;
        Log.e("LLL_Test :", "jdk");
        // request an interstitial; the listener opens the face picker afterwards
        i_2 interstitial = Landscape_Fragment.getInterstitialAd(adapter.fragment);
        d_2 request = new d_2.a_2().a();
        interstitial.a.a(request.a);

        interstitial.a(new FrameAdListener(this));
    }
}
