/*
 * Resumption state for a ResumableCall: on resume it records the result and calls the owner's
 * invoke with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrueCheckContinuation extends ContinuationImpl {
    public final ResumableCall owner;
    public int label;
    public Object result;

    public TrueCheckContinuation(ResumableCall call, Continuation continuation) {
        super(continuation);
        this.owner = call;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the other label bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
