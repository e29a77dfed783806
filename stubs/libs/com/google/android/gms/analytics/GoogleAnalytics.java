// Stand-in for play-services-analytics: not served by any registry; only the members this app calls.
package com.google.android.gms.analytics;

import android.content.Context;

/** Hands out trackers that send nothing. */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** configResId names the tracker's XML configuration, which is not read here. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
