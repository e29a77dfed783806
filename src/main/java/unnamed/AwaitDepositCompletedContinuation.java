/*
 * Continuation state for UserRepository2.awaitDepositCompleted that keeps the owner and the last
 * resumed result, and re-enters that method when resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitDepositCompletedContinuation extends ContinuationImpl {

    public final UserRepository2 owner;

    public Object result;
    public int resultState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resultState and leaves the lower bits untouched.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.awaitDepositCompleted(this);
    }

    public AwaitDepositCompletedContinuation(UserRepository2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

}
