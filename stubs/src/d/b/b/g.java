package d.b.b;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the HTTP JSON request library's request (not served on Maven Central): a real GET
 * off the main thread, the body parsed as a JSONObject, the listener told on the main thread.
 */
public class g {

    /** GET request builder: the URL and its priority. */
    public static class a_2 {
        public final String url;
        public k a;

        public a_2(String url) {
            this.url = url;
        }

        public a_2 a(k priority) {
            a = priority;
            return this;
        }

        public g a() {
            return new g(this);
        }
    }

    public final a_2 request;

    public g(a_2 request) {
        this.request = request;
    }

    /** Fetches the URL as a JSONObject for the listener. */
    public void a(final d.b.f.b_2 listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(request.url).openStream()) {
                JSONObject response = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                main.post(() -> listener.a(response));
            } catch (IOException | JSONException e) {
                main.post(() -> listener.a(new d.b.d.a_2(e)));
            }
        }).start();
    }
}
