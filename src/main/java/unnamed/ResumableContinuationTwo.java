package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for getCandlesStartTime that saves the params and key locals while the call is
 * suspended.
 */
public final class ResumableContinuationTwo extends ContinuationImpl {
    public final AbstractLocalDirectionCalculator scope;
    public DirectionCalculatorParams owner;
    public IndicatorParams key;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption so getCandlesStartTime continues at the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.scope.getCandlesStartTime(null, null, this);
    }

    public ResumableContinuationTwo(AbstractLocalDirectionCalculator baseIndicatorStrategy, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.scope = baseIndicatorStrategy;
    }
}
