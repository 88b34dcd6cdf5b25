package d.m.a.c;

import android.graphics.ColorFilter;

/** Stand-in for the photo-filter library's thumbnail item (native code, not served): its filter. */
public class b_2 {
    public ColorFilter b;
}
