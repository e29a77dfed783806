/*
 * Resumes the owner's suspend call: it stores the value it was resumed with and calls the owner's
 * execute again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation11 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResumableBlock owner;

    public SuspendContinuation11(ResumableBlock owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit tells execute that this continuation is being resumed and should be
        // reused.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
