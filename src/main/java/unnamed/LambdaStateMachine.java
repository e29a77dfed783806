/*
 * Continuation frame for TradingPanelViewModel.runBetLoop. The L$, I$ and J$ fields keep that
 * method's locals across a suspension, label records where it resumes, and invokeSuspend stores
 * the delivered result before re-entering runBetLoop with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LambdaStateMachine extends ContinuationImpl {
    public TradingPanelViewModel L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public DispatchResult L$5;
    public int I$0;
    public int I$1;
    public int I$2;
    public long J$0;
    public int label;
    public Object result;
    public final TradingPanelViewModel this$0;

    public LambdaStateMachine(TradingPanelViewModel tradingPanelViewModel, Continuation continuation2) {
        super(continuation2);
        this.this$0 = tradingPanelViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit tells runBetLoop that this frame is being resumed, so it reuses the
        // frame instead of allocating a new one.
        this.label |= 0x80000000;
        // On resume, runBetLoop reads its state from this frame.
        return this.this$0.runBetLoop(this);
    }
}
