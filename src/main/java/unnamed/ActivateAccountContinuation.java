/*
 * Coroutine continuation frame for FirstDepositTracker.activateAccount, holding the resumed result
 * and a label for re-entering that method.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivateAccountContinuation extends ContinuationImpl {
    public FirstDepositTracker delegate;
    public Object result;
    public int label;
    public final FirstDepositTracker owner;

    public ActivateAccountContinuation(FirstDepositTracker delegate, Continuation resultContinuation) {
        super(resultContinuation);
        this.owner = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of the label before handing this same frame back to activateAccount.
        this.label |= Integer.MIN_VALUE;
        return this.owner.activateAccount(this);
    }
}
