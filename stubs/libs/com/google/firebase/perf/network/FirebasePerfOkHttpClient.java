// Stand-in for firebase-perf: not served by any registry; only the members this app calls.
package com.google.firebase.perf.network;

/** The app only names the type (its one call is to a member it knows by an obfuscated name). */
public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }
}
