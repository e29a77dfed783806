package unnamed;

/**
 * An object an ObjectPool hands out and takes back (the chart library's pooled points and
 * sizes). instantiate makes a new blank one when the pool is empty.
 */
public abstract class Poolable {
    /** Not held by any pool. */
    public static final int NO_OWNER = -1;
    /** The id of the pool holding it (NO_OWNER when handed out). */
    int currentOwnerId = NO_OWNER;

    public abstract Poolable instantiate();
}
