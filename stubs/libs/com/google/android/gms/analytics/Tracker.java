// Stand-in for play-services-analytics: not served by any registry; only the members this app calls.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** A tracker that sends nothing; it keeps the parameters set on it ("&tid", "&cid"...). */
public class Tracker {
    private final Map<String, String> params = new HashMap<>();

    public void set(String key, String value) {
        params.put(key, value);
    }

    /** The parameter's value, or null when none is set. */
    public String get(String key) {
        return params.get(key);
    }
}
