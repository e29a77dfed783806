/*
 * Holds the suspended state of requestCandleHistory: the saved service, the last result and the
 * resume label. When resumed, it stores the result and calls back into requestCandleHistory with
 * itself as the continuation.
 */
package unnamed;

// Continuation for HistoryCandlesService.requestCandleHistory.
public final class ContinuationWrapper2 extends SuspendContinuation {
    public HistoryCandlesService candleService;

    public Object result;

    public int label;

    public final HistoryCandlesService owner;

    public ContinuationWrapper2(HistoryCandlesService owner, kotlin.coroutines.Continuation continuation4) {
        super(continuation4);
        this.owner = owner;
    }

    @Override
    public final Object resumeWithResult(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption rather than a fresh entry
        // into requestCandleHistory.
        label |= Integer.MIN_VALUE;
        return HistoryCandlesService.requestCandleHistory(owner, null, 0L, 0L, 0, this);
    }
}
