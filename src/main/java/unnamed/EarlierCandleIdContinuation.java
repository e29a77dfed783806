/*
 * Holds the suspended state of HistoryCandlesService.findEarlierCandleId between resumptions: the
 * public fields keep saved values across each suspension, and invokeSuspend passes the resumed
 * result back into the same service.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EarlierCandleIdContinuation extends ContinuationImpl {
    public final HistoryCandlesService host;
    public String savedName;
    public HistoryCandlesService owner;
    public Object resultValue;
    public LongHolder savedHandle;
    public LongHolder lockRef;
    public LongHolder savedValue;
    public int savedIndex;
    public long savedLong;
    public Long savedBoxed;
    public int stateBits;
    public long savedTimestamp;
    public int savedFlags;
    public int savedCount;

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Stores the resumed value, marks the state as resumed and re-enters the suspended call.
        this.resultValue = outcome;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of stateBits keep
        // their value.
        this.stateBits |= Integer.MIN_VALUE;
        // The call goes to host, fixed at construction, with zero or null for every argument
        // except this continuation.
        return host.findEarlierCandleId(0L, 0L, null, 0, null, null, this);
    }

    /**
     * The continuation argument goes to ContinuationImpl as the caller to complete once the
     * suspended call finishes.
     */
    public EarlierCandleIdContinuation(HistoryCandlesService instrumentHistoryProvider, Continuation continuation) {
        super(continuation);
        host = instrumentHistoryProvider;
    }
}
