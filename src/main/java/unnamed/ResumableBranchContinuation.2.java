package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableBranchContinuation extends ContinuationImpl {
    public final ResumableBranchLambda owner;
    public int label;
    public Object result;

    public ResumableBranchContinuation(ResumableBranchLambda resumableBranchLambda, Continuation continuation) {
        super(continuation);
        this.owner = resumableBranchLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters the owning lambda. The high bit of label tells it to continue from saved
        // state.
        return this.owner.invokeSuspend(null, this);
    }
}
