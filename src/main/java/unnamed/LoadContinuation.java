/*
 * Continuation state for the suspending load of UserRepository4. It keeps the label, the result
 * and a saved LoadState across suspensions.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public LoadState L$0;
    public int label;
    public Object result;
    public final UserRepository4 this$0;

    public LoadContinuation(UserRepository4 flow, Continuation $completion) {
        super($completion);
        this.this$0 = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this call as a resumption for load, which gets this object back as
        // its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
