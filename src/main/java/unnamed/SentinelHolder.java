/*
 * Supplies a single shared object whose identity alone can serve as a marker.
 */
package unnamed;

public abstract class SentinelHolder {
    public static final Object SENTINEL = new Object();
}
