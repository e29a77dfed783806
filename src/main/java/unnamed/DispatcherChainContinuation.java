/*
 * Continuation that re-enters FlowAwareDispatcherChain.runSuspending on its owner when resumed,
 * with fields for the chain, index, result and label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DispatcherChainContinuation extends ContinuationImpl {
    public final FlowAwareDispatcherChain owner;

    public FlowAwareDispatcherChain chain;
    public int index;
    public Object result;
    public int label;

    public DispatcherChainContinuation(FlowAwareDispatcherChain flowAwareDispatcherChain, Continuation completion) {
        super(completion);
        this.owner = flowAwareDispatcherChain;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The result is stored and label's sign bit set before re-entering, always with 0 as the
        // first argument.
        return this.owner.runSuspending(0, this);
    }
}
