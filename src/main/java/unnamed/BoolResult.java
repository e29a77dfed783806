/*
 * Pairs a success flag with an optional throwable in final fields, and keeps two shared
 * throwable-free instances for the plain true and false outcomes.
 */
package unnamed;

public final class BoolResult {

    public final boolean success;

    public final Throwable exception;

    public BoolResult(Throwable throwable, boolean success) {
        this.success = success;
        this.exception = throwable;
    }

    public static BoolResult FALSE_INSTANCE;
    public static BoolResult TRUE_INSTANCE;

    static {
        // When this flag is set, both shared instances stay null.
        if (RuntimeFlags.useNullInstances) {
            FALSE_INSTANCE = null;
            TRUE_INSTANCE = null;
        } else {
            FALSE_INSTANCE = new BoolResult(null, false);
            TRUE_INSTANCE = new BoolResult(null, true);
        }
    }
}
