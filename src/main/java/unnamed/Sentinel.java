/*
 * Provides one shared Marker instance, created at class initialisation.
 */
package unnamed;

public final class Sentinel implements Marker {
    public static final Sentinel instance = new Sentinel();
}
