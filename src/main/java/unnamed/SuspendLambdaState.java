/*
 * Saved state for the suspending run method of IndicatorManualConfigProvider. On resumption it
 * stores the result, flags the label and calls owner.run with itself, so run can continue from its
 * stored label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaState extends ContinuationImpl {
    public final IndicatorManualConfigProvider owner;
    public int label;
    public Object result;

    public SuspendLambdaState(IndicatorManualConfigProvider capturedState12, Continuation continuation) {
        super(continuation);
        this.owner = capturedState12;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
