package d.f.b.a.a;

/** Stand-in for the ad SDK's ad request (an ad service: no ads are served here). */
public class d_2 {
    public final d_2 a = this;

    /** Request builder. */
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
