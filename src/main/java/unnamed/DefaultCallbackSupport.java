/*
 * Base class whose two checks both return false unless a subclass overrides them.
 */
package unnamed;

public abstract class DefaultCallbackSupport {
    public boolean isDeferred(int[] values) {
        return false;
    }

    public boolean isSupported() {
        return false;
    }
}
