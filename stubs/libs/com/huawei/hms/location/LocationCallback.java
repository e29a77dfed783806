// Stand-in for Huawei HMS (location): not served by any registry; only the members this app calls.
package com.huawei.hms.location;

/** What receives location updates; the app subclasses it. */
public abstract class LocationCallback {
}
