/*
 * Continuation object for the suspending mapWebSocketRequest of a TradingPanelViewModel: on
 * resume, invokeSuspend stores the result, sets the sign bit of label and calls
 * mapWebSocketRequest again with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebSocketRequestContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final TradingPanelViewModel owner;

    public WebSocketRequestContinuation(TradingPanelViewModel abstractBetWorkflow, Continuation continuation4) {
        super(continuation4);
        this.owner = abstractBetWorkflow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the lower 31 bits of label and sets only the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapWebSocketRequest(null, this);
    }

}
