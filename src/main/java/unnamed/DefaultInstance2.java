/*
 * Supplies one shared PreferencesResult object whose class declares no instance fields.
 */
package unnamed;

public final class DefaultInstance2 implements PreferencesResult {
    /**
     * Callers share this one instance.
     */
    public static final DefaultInstance2 INSTANCE = new DefaultInstance2();
}
