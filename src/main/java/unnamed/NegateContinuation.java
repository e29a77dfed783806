/*
 * Continuation frame for a suspending ResumableCall: on resume it stores the incoming result, sets
 * the sign bit of label, and re-enters owner.invoke passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NegateContinuation extends ContinuationImpl {
    public int label;
    public final ResumableCall owner;
    public Object result;

    public NegateContinuation(ResumableCall resumableCall, Continuation continuation) {
        super(continuation);
        this.owner = resumableCall;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
