package d.b.d;

/** Stand-in for the HTTP JSON request library's request error. */
public class a_2 extends Exception {
    public a_2(Throwable cause) {
        super(cause);
    }
}
