/*
 * Continuation state for TradingRepository.observePositionChanges. invokeSuspend stores the
 * resumed value and re-enters that method, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProducerContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TradingRepository owner;

    public ProducerContinuation(TradingRepository tradingRepository, Continuation continuation) {
        super(continuation);
        this.owner = tradingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, flagging the next call to
        // observePositionChanges as a resumption.
        this.label |= Integer.MIN_VALUE;
        return owner.observePositionChanges(this);
    }
}
