/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and re-enters its
 * HandlerLoader's callSuspendable with a null first argument.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class InvokerContinuation extends ContinuationImpl {
    public final HandlerLoader owner;

    public Object result;
    public int label;

    public InvokerContinuation(HandlerLoader handlerLoader, Continuation completion) {
        super(completion);
        this.owner = handlerLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.callSuspendable(null, this);
    }
}
