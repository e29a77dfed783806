/*
 * Continuation for a suspending call on CoroutineOwner: on resumption it stores the delivered
 * result and re-enters proceed with itself, so proceed can read its own saved fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineOwnerContinuation extends CoroutineScheduler {
    public final CoroutineOwner coroutine;
    public Object result;
    public CoroutineOwner target;
    public int label;

    public CoroutineOwnerContinuation(CoroutineOwner owner, Continuation completion) {
        super(completion);
        this.coroutine = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.coroutine.proceed(this);
    }
}
