package app.frames.picker;

import app.util.AppUtils;

import d.f.b.a.a.b_2;
import d.f.b.a.a.i_2;

/**
 * Portrait counterpart of FrameAdListener, which reaches PortraitFragment through
 * click.adapter.fragment. Both a overrides clear AppUtils.adPending, start the fragment's
 * select-face intent and finish its activity. d sets adPending and calls b on the fragment's i_2
 * field a.
 */
public class PortraitAdListener extends b_2 {

    public final PortraitClickListener click;

    public PortraitAdListener(PortraitClickListener click) {
        this.click = click;
    }

    @Override
    public void a() {
        AppUtils.adPending = false;
        PortraitFragment fragment = this.click.adapter.fragment;
        fragment.startActivity(PortraitFragment.getSelectFaceIntent(fragment));
        // Both a overrides end the same way, so whichever one runs, the user lands on the face
        // picker.
        fragment.getActivity().finish();
    }

    @Override
    public void a(int i) {
        AppUtils.adPending = false;
        PortraitFragment fragment = this.click.adapter.fragment;
        fragment.startActivity(PortraitFragment.getSelectFaceIntent(fragment));
        fragment.getActivity().finish();
    }

    @Override
    public void d() {
        AppUtils.adPending = true;
        i_2 interstitial = PortraitFragment.getInterstitial(this.click.adapter.fragment);
        interstitial.a.b();
    }
}
