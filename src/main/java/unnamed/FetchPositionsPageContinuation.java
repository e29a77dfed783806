/*
 * Continuation state for the suspending fetchPositionsPage of TradingHistoryRepository. Its fields
 * keep locals across suspensions, and resuming calls that method again with this object.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPositionsPageContinuation extends ContinuationImpl {
    public Object result;
    public long J$0;
    public Object L$0;
    public Object L$1;
    public int index;
    public int label;
    public final TradingHistoryRepository this$0;

    public FetchPositionsPageContinuation(TradingHistoryRepository owner, Continuation $completion) {
        super($completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so fetchPositionsPage can tell a
        // re-entry from a fresh call and restore its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPositionsPage(0, this);
    }
}
