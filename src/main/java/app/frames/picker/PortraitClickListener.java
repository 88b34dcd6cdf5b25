package app.frames.picker;

import android.view.View;

import app.util.AppUtils;

import d.f.b.a.a.d_2;
import d.f.b.a.a.i_2;

/**
 * Click handler for one portrait cell. It sets PortraitFragment.clickPending and stores the
 * adapter's title and the cell position in AppUtils. It then passes the field a of a newly built
 * d_2 to the fragment's i_2 and registers a PortraitAdListener to continue once that object calls
 * back.
 */
public class PortraitClickListener implements View.OnClickListener {

    public final PortraitAdapter adapter;
    public final int position;

    public PortraitClickListener(PortraitAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PortraitFragment.clickPending = true;
        AppUtils.selectedTitle = adapter.title;
        AppUtils.selectedIndex = position;

        // request an interstitial; the listener opens the face picker afterwards
        i_2 interstitial = PortraitFragment.getInterstitial(adapter.fragment);
        d_2 request = new d_2.a_2().a();
        interstitial.a.a(request.a);

        interstitial.a(new PortraitAdListener(this));
    }
}
