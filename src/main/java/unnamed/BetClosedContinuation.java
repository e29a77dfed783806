/*
 * Continuation for TradingPanelViewModel.handleBetClosed. invokeSuspend records the incoming
 * result in completion, sets the sign bit of this$0ConnectorAndMessageDispatcher, and calls
 * handleBetClosed again with two null arguments and itself. The other public fields are not
 * written here, so whatever handleBetClosed stores in them stays on this object between calls.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.api.core.backend.repositories.trading.models.common.BetClosedResponse;

import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BetClosedContinuation extends ContinuationImpl {
    public final TradingPanelViewModel this$0;
    public BetClosedResponse betClosed;
    public Object completion;
    public Map results;
    public CurrentBet store;
    public TradingState state;
    public BetResult betResult;
    public Object continuation;
    public Object request;
    public int this$0ConnectorAndMessageDispatcher;

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.completion = obj;
        this.this$0ConnectorAndMessageDispatcher |= Integer.MIN_VALUE;
        return this.this$0.handleBetClosed(null, null, this);
    }

    public BetClosedContinuation(final TradingPanelViewModel tradingPanelViewModel, final Continuation continuation) {
        super(continuation);
        this.this$0 = tradingPanelViewModel;
    }
}
