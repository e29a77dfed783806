// Stand-in for Huawei HMS (location): not served by any registry; only the members this app calls.
package com.huawei.hms.location;

/** The settings of a location request; each setter returns the request for chaining. */
public class LocationRequest {
    private long interval;
    private long fastestInterval;
    private long maxWaitTime;
    private int priority;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setMaxWaitTime(long millis) {
        maxWaitTime = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
