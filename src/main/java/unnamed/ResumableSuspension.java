/*
 * Holds the suspension state for RequestExecutor.execute. label records where execute paused, and
 * savedExecutor and result carry values across the pause. invokeSuspend stores the resumed value
 * and calls execute again with a null first argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableSuspension extends ContinuationImpl {
    public RequestExecutor savedExecutor;
    public Object result;
    public int label;
    public final /* synthetic */ RequestExecutor this$0;

    public ResumableSuspension(RequestExecutor executor, Continuation completion) {
        super(completion);
        this.this$0 = executor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
