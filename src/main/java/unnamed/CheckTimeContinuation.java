package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for matches: label records the resume point and result holds the value it
 * resumes with.
 */
public final class CheckTimeContinuation extends ContinuationImpl {
    public TradingAsset assetContext;
    public Object result;
    public int label;
    public final /* synthetic */ AssetTimeAvailabilityUseCase this$0;

    public CheckTimeContinuation(AssetTimeAvailabilityUseCase useCase, Continuation completion) {
        super(completion);
        this.this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters matches with null arguments on every resume.
        return this.this$0.matches(null, null, this);
    }
}
