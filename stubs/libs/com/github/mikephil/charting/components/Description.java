// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not served by any registry; only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's description; the app only turns it off, and this stand-in never draws one. */
public class Description extends ComponentBase {
}
