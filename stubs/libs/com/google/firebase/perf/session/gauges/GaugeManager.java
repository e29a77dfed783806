// Stand-in for firebase-perf: not served by any registry; only the members this app calls.
package com.google.firebase.perf.session.gauges;

/** The app only names the type (its calls go to members it knows by obfuscated names). */
public class GaugeManager {
}
