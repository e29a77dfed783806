package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation6 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingCallback owner;

    public ResumeContinuation6(SuspendingCallback suspendDispatcher, Continuation continuation) {
        super(continuation);
        this.owner = suspendDispatcher;
    }

    @Override
    // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Each resume sets the sign bit of label and re-enters emit with this continuation and a
        // null argument.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
