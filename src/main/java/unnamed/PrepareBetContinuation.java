/*
 * Resumption state for BetViewModel.prepareBet: when resumed it stores the result in item and
 * calls prepareBet again with itself and a null third argument.
 */
package unnamed;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrepareBetContinuation extends ContinuationImpl {
    public BetViewModel flow;
    public FlowCollector collector;
    public Object item;
    public final BetViewModel owner;
    public int label;

    public PrepareBetContinuation(BetViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // OR sets only the sign bit and keeps the low bits, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return BetViewModel.prepareBet(this.owner, this, null);
    }
}
