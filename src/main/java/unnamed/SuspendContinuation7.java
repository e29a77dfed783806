/*
 * Continuation for SuspendingCallback.emit. invokeSuspend stores the resumed result, sets the sign
 * bit of label and calls emit again with this object as its continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation7 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingCallback owner;

    public SuspendContinuation7(SuspendingCallback owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
