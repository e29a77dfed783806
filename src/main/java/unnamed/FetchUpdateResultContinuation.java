/*
 * Suspension state for AppUpdateCoordinator.fetchUpdateResult: it keeps the owner, and when
 * resumed it hands back the result by calling that method again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchUpdateResultContinuation extends ContinuationImpl {
    public final AppUpdateCoordinator owner;
    public int label;
    public Object result;
    public AppUpdateCoordinator target;

    public FetchUpdateResultContinuation(AppUpdateCoordinator appUpdateCoordinator, Continuation continuation) {
        super(continuation);
        this.owner = appUpdateCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering fetchUpdateResult, so that call sees a
        // flagged label along with the stored result.
        this.label |= 0x80000000;
        return this.owner.fetchUpdateResult(this);
    }
}
