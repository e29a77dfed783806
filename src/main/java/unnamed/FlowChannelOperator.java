/*
 * Wraps an upstream Flow in a channel-flow base. Collecting forwards directly to the wrapped flow.
 * create rebuilds the operator with a new context, capacity and overflow mode but keeps the same
 * upstream.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowChannelOperator extends ChannelFlowCollector {

    // Set bits of i mark the arguments left at their defaults.
    public FlowChannelOperator(Flow flow, CoroutineContext2 context2, int originalIndex, BufferOverflowMode bufferOverflow, int i) {
        // Each bit replaces one argument: 4 turns the index into -3, 2 uses
        // CoroutineContext4.INSTANCE, and 8 uses SUSPEND. For example, i = 6 replaces the index
        // and the context but keeps the given bufferOverflow.
        super((i & 4) != 0 ? -3 : originalIndex, (i & 2) != 0 ? CoroutineContext4.INSTANCE : context2, (i & 8) != 0 ? BufferOverflowMode.SUSPEND : bufferOverflow, flow);
    }

    public FlowChannelOperator(int i, CoroutineContext coroutineContext, BufferOverflowMode bufferOverflowMode, Flow flow) {
        super(i, coroutineContext, bufferOverflowMode, flow);
    }

    @Override
    public final Object collectInternal(FlowCollector suspendFunction3, Continuation continuation) {
        Object collect = this.flow.collect(suspendFunction3, continuation);
        // The COROUTINE_SUSPENDED marker is passed back unchanged so the caller suspends. Any
        // other result from collect is replaced by Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    @Override
    public final Flow getCollector() {
        return this.flow;
    }

    @Override
    public final OnboardingService create(CoroutineContext context, int capacity, BufferOverflowMode onBufferOverflow) {
        // Reuses this.flow, so the new operator collects the same upstream with only the buffering
        // settings changed.
        return new FlowChannelOperator(capacity, context, onBufferOverflow, this.flow);
    }
}
