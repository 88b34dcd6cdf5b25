package d.f.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial ad (an ad service: no ads are served here). A load request
 * reports a loaded ad, and show reports the ad closed, each on the main thread after the call returns.
 */
public class i_2 {
    public final Handler main = new Handler(Looper.getMainLooper());
    public final Ad a = new Ad();
    public String adUnitId;
    public b_2 listener;

    public i_2(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** The ad behind the interstitial: load and show. */
    public class Ad {
        public void a(d_2 request) {
            main.post(() -> listener.d());
        }

        public void b() {
            main.post(() -> listener.a());
        }
    }
}
