package d.b.b;

/** Stand-in for the HTTP JSON request library's request priority. */
public enum k {
    HIGH
}
