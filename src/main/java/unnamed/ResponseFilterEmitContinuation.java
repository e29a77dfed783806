/*
 * Continuation for WebSocketResponseFilter.emit: on resumption it records the delivered result,
 * marks label and calls emit again with a null value and itself, letting emit continue from its
 * stored label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResponseFilterEmitContinuation extends ContinuationImpl {
    public final WebSocketResponseFilter owner;
    public Object result;
    public int label;

    public ResponseFilterEmitContinuation(WebSocketResponseFilter filter, Continuation completion) {
        super(completion);
        this.owner = filter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
