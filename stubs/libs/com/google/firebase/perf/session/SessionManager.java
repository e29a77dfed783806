// Stand-in for firebase-perf: not served by any registry; only the members this app calls.
package com.google.firebase.perf.session;

/** No gauges (CPU, memory) are collected here. */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void initializeGaugeCollection() {
    }
}
