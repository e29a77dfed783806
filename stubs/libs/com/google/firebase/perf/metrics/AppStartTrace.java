// Stand-in for firebase-perf: not served by any registry; only the members this app calls.
package com.google.firebase.perf.metrics;

import android.content.Context;

/** No app start trace is recorded here. */
public class AppStartTrace {
    private static final AppStartTrace INSTANCE = new AppStartTrace();

    public static AppStartTrace getInstance() {
        return INSTANCE;
    }

    public void registerActivityLifecycleCallbacks(Context context) {
    }
}
