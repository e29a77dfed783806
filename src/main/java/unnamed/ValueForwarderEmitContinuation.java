package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation wrapper
 */
public final class ValueForwarderEmitContinuation extends ContinuationImpl {
    public final ValueForwarder owner;
    public Object result;
    public int label;

    public ValueForwarderEmitContinuation(final ValueForwarder channelFlowOperatorImpl, final Continuation continuation) {
        super(continuation);

        owner = channelFlowOperatorImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps the lower bits. Then it re-enters emit with
        // this object as the continuation.
        this.label |= Integer.MIN_VALUE;

        return owner.emit(null, this);
    }
}
