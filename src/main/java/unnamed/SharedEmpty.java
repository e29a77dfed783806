/*
 * Provides one shared EventBase instance, EMPTY, built at class load, though the constructor stays
 * public.
 */
package unnamed;

public final class SharedEmpty extends EventBase {

    public static final SharedEmpty EMPTY;

    static {
        SharedEmpty sharedEmpty = new SharedEmpty();
        EMPTY = sharedEmpty;
    }

    public SharedEmpty() {
        super();
    }

}
