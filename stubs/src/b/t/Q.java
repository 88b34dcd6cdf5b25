package b.t;

import d.b.b.g;

/**
 * Stand-in for the HTTP JSON request library's entry point (not served on Maven Central): starts a
 * GET request builder for a URL.
 */
public class Q {
    public static g.a_2 e(String url) {
        return new g.a_2(url);
    }
}
