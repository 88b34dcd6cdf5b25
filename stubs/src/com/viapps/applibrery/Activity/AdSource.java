package com.viapps.applibrery.Activity;

import android.app.Activity;

/** Stand-in for the maker's ad library's ad source (an ad service: no ads are served here). */
public class AdSource {
    public final Activity activity;

    public AdSource(Activity activity) {
        this.activity = activity;
    }
}
