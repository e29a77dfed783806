/*
 * Suspension state for SuspendingCallback.invoke: it stores the resumed value and label, then
 * calls invoke again with null and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation2 extends ContinuationImpl {
    public final SuspendingCallback owner;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the label as resumed before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }

    public FlowContinuation2(SuspendingCallback suspendingCallback, Continuation continuation) {
        super(continuation);
        this.owner = suspendingCallback;
    }
}
