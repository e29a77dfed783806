/*
 * Continuation that records the value it is resumed with and calls
 * TradingRepositoryImpl.fetchCandles again. It passes itself to that call, so its label and result
 * go along with it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TradingRepositoryFetchCandlesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TradingRepositoryImpl repository;

    public TradingRepositoryFetchCandlesContinuation(TradingRepositoryImpl tradingRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = tradingRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the lower bits stay readable as
        // label & Integer.MAX_VALUE; a step of 2 stays 2 there.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchCandles(null, this);
    }
}
