/*
 * Each resumption stores the incoming result, marks label and re-enters fetchCandles with this
 * same object, whose L$0 and L$1 fields keep the indicator and parameters across suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Holds the suspended state of StochasticIndicator.fetchCandles between resumptions.
public final class FetchCandlesContinuation extends ContinuationImpl {
    public StochasticIndicator L$0;
    public int label;
    public DirectionCalculatorParams L$1;
    public Object result;
    public final StochasticIndicator this$0;

    public FetchCandlesContinuation(StochasticIndicator stochasticIndicator, Continuation continuation) {
        super(continuation);
        this.this$0 = stochasticIndicator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of label, which hold the step counter, are
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchCandles(null, this);
    }
}
