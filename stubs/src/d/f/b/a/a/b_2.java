package d.f.b.a.a;

/** Stand-in for the ad SDK's ad listener (an ad service: no ads are served here). */
public abstract class b_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load. */
    public void a(int errorCode) {
    }

    /** The ad loaded. */
    public void d() {
    }
}
