/*
 * Continuation for a ResumableCall: each resume records the result, ORs Integer.MIN_VALUE into
 * label, and hands control back to owner.invoke with this frame as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleContinuation2 extends ContinuationImpl {
    public int label;
    public final ResumableCall owner;
    public Object result;

    public ToggleContinuation2(ResumableCall resumableCall, Continuation continuation) {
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
