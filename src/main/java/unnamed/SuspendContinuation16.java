package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Keeps the state of a suspended owner.emit call so it can continue from the step in label.
 */
public final class SuspendContinuation16 extends ContinuationImpl {
    public final SuspendingCallback owner;

    public Object result;
    public int label;

    public SuspendContinuation16(SuspendingCallback suspendDispatcher, Continuation continuation) {
        super(continuation);
        this.owner = suspendDispatcher;
    }

    @Override // unnamed.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // On resumption, emit is entered again with this continuation.
        return this.owner.emit(null, this);
    }
}
