package app.frames.picker;

import app.util.AppUtils;

import com.ixrebex.prewedding.couple.photosuit.editor.Fragments.Landscape_Fragment;

import d.f.b.a.a.b_2;
import d.f.b.a.a.i_2;

/**
 * Callback object that FrameClickListener registers on the landscape fragment's i_2. Both of its a
 * overrides clear AppUtils.adPending, start the fragment's select-face intent and finish the host
 * activity. Its d override sets adPending and calls b on that i_2's field a.
 */
public class FrameAdListener extends b_2 {

    /**
     * The listener reaches the landscape fragment through click.adapter.fragment, and every
     * callback here uses that fragment's intent and i_2.
     */
    public final FrameClickListener click;

    public FrameAdListener(FrameClickListener click) {
        this.click = click;
    }

    @Override
    public void a() {
        AppUtils.adPending = false;
        Landscape_Fragment fragment = this.click.adapter.fragment;
        fragment.startActivity(Landscape_Fragment.getSelectFaceIntent(fragment));
        // The activity is finished after the intent is started, so the face picker replaces the
        // frame list and Back does not return to it.
        fragment.getActivity().finish();
    }

    @Override
    public void a(int i) {
        AppUtils.adPending = false;
        Landscape_Fragment fragment = this.click.adapter.fragment;
        fragment.startActivity(Landscape_Fragment.getSelectFaceIntent(fragment));
        fragment.getActivity().finish();
    }

    @Override
    public void d() {
        AppUtils.adPending = true;
        i_2 interstitial = Landscape_Fragment.getInterstitialAd(this.click.adapter.fragment);
        interstitial.a.b();
    }
}
