/*
 * Resumable frame for IndicatorSuspendFunction: on resume it stores the result, sets the top bit
 * of label, and calls owner.invoke(null, this), returning what that call returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public final IndicatorSuspendFunction owner;
    public Object result;
    public int label;

    public SuspendContinuation(IndicatorSuspendFunction owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The lower bits are kept; for example, label 2 becomes 0x80000002, a negative int.
        label |= 0x80000000;
        return owner.invoke(null, this);
    }

}
