package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation6 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendDispatcher owner;

    public ResumeContinuation6(SuspendDispatcher suspendDispatcher, Continuation continuation) {
        super(continuation);
        this.owner = suspendDispatcher;
    }

    @Override
    // unnamed.ContinuationImpl
    public final Object resumeWith(Object obj) {
        // Each resume sets the sign bit of label and re-enters invoke with this continuation and a
        // null argument.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
