/*
 * Keeps the suspended state of StrategyAmountCalculator.resolvePercent as a continuation; on
 * resume it stores the result and calls resolvePercent again with this object, so that call
 * continues from here.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCall extends ContinuationImpl {
    public Object L$6;
    public Object result;
    public int label;
    public final StrategyAmountCalculator owner;

    public SuspendCall(StrategyAmountCalculator strategyAmountCalculator, Continuation continuation) {
        super(continuation);
        this.owner = strategyAmountCalculator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed
        this.label |= 0x80000000;
        // The first argument is null here; this continuation is passed as the second argument.
        return this.owner.resolvePercent(null, this);
    }
}
