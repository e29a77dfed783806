/*
 * Wraps a throwable with a handled flag kept as a volatile int, so HANDLED_UPDATER can change it
 * atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CaughtException {
    public final Throwable exception;
    private volatile int _handled;
    public static final AtomicIntegerFieldUpdater HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CaughtException.class, "_handled");

    public CaughtException(Throwable exception, boolean handled) {
        this.exception = exception;
        // The flag is 1 when handled and 0 when not yet handled.
        this._handled = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName() + '[' + this.exception + ']';
    }
}
