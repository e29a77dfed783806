/*
 * Holds the suspended state of AccountSyncTask.runSuspend: invokeSuspend stores the value it is
 * resumed with, marks label, and re-enters runSuspend on the owning task with this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountSyncTaskContinuation extends ContinuationImpl {
    public AccountSyncTask host;
    public Object result;
    public int label;
    public final AccountSyncTask owner;

    public AccountSyncTaskContinuation(AccountSyncTask owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets only the top bit, so the lower bits of label keep their value.
        label |= 0x80000000;
        return owner.runSuspend(this);
    }
}
