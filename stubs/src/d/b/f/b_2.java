package d.b.f;

import org.json.JSONObject;

/** Stand-in for the HTTP JSON request library's JSON object listener. */
public interface b_2 {
    void a(JSONObject response);

    void a(d.b.d.a_2 error);
}
