package unnamed;

/**
 * Continuation object for a suspending call on WebSocketManager.
 */
public final class SuspendInvokeContinuation extends SuspendContinuationBase {
    public Object result;
    public int label;
    public final RequestExecutor manager;

    public SuspendInvokeContinuation(RequestExecutor realWebSocketManager, CallerContinuation continuation) {
        super(continuation);
        this.manager = realWebSocketManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption so awaitResult continues from its saved
        // label rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.manager.awaitResult(null, null, null, null, null, this);
    }
}
