/*
 * Continuation for the suspending MarketRepository.loadResult. On resume it stores the result,
 * flags the label and re-enters loadResult with itself so the function continues from its saved
 * step.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation5 extends ContinuationImpl {
    public int label;
    public Object result;
    public final MarketRepository owner;

    public ResultContinuation5(MarketRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit flags that this continuation is being resumed
        this.label |= Integer.MIN_VALUE;
        return MarketRepository.loadResult(this.owner, this);
    }
}
