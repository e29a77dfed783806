/*
 * Each resumption saves the incoming result, sets the sign bit of label and calls back into the
 * owning lambda, handing over this object so its saved step can continue.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Holds the suspended state of ResumableBranchLambda between resumptions.
public final class ResumableBranchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResumableBranchLambda this$0;

    public ResumableBranchContinuation(ResumableBranchLambda resumableBranchLambda, Continuation continuation) {
        super(continuation);
        this.this$0 = resumableBranchLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null; the state needed to continue travels in this continuation.
        return this.this$0.invokeSuspend(null, this);
    }
}
