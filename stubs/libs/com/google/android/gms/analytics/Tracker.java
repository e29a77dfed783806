// Stand-in for play-services-analytics: not served by any registry; only the members this app calls.
package com.google.android.gms.analytics;

/** A tracker that sends nothing; the app only obtains one. */
public class Tracker {
}
