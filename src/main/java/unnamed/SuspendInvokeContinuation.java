/*
 * Continuation for a suspending awaitResult call on the manager. It keeps the resumed value in
 * result and re-enters awaitResult with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RequestExecutor manager;

    public SuspendInvokeContinuation(RequestExecutor realWebSocketManager, Continuation continuation) {
        super(continuation);
        this.manager = realWebSocketManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, keeping its low bits, before re-entering awaitResult with null
        // arguments and this continuation as the last argument.
        this.label |= Integer.MIN_VALUE;
        return this.manager.awaitResult(null, null, null, null, null, this);
    }
}
