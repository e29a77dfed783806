// Stand-in for firebase-abt: not served by any registry; only the members this app calls.
package com.google.firebase.abt.component;

/** The app only names the type (its one call is to a member it knows by an obfuscated name). */
public class AbtRegistrar {
}
