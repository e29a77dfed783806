/*
 * Abstract yield operations for a suspending sequence: emit one value, or emit every element of an
 * iterator.
 */
package unnamed;

import java.util.Iterator;

public abstract class SequenceScopeBase {
    public abstract Object yieldAll(Iterator elements, SuspendContinuation continuation);

    public abstract YieldResult yield(Object value, SuspendContinuation continuation);
}
