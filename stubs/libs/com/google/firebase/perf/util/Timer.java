// Stand-in for firebase-perf: not served by any registry; only the members this app calls.
package com.google.firebase.perf.util;

/** The app only passes timers around (it reads them through members it knows by obfuscated names). */
public class Timer {
}
