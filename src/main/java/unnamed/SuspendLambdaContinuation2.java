/*
 * Continuation state for ResumableBlock. invokeSuspend stores the resumed value and re-enters the
 * block's invokeSuspend with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final ResumableBlock owner;

    public SuspendLambdaContinuation2(ResumableBlock resumableBlock, Continuation continuation) {
        super(continuation);
        this.owner = resumableBlock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets the sign bit of label to flag a resumption, then passes null as the first argument
        // and this object as the continuation.
        return owner.invokeSuspend(null, this);
    }
}
