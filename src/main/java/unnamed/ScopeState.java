/*
 * Groups one scope's lock, pending list, root node, frame counter and dirty flag, plus a static
 * thread-local slot for a current instance.
 */
package unnamed;

import java.util.ArrayList;

public final class ScopeState {

    public final static ThreadLocal current = new ThreadLocal<>();

    public final ScopeLock lock = new ScopeLock();

    public final ArrayList pending = new ArrayList<>();

    /**
     * Field initialisers run in declaration order, so lock and pending already exist here but root
     * is still null.
     */
    public final ReviewManagerBuilder flusher = new ReviewManagerBuilder(this, 7);

    public ScopeNode root;

    public long frameCount = 0;
    public boolean dirty = false;
}
