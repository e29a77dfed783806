package unnamed;

import kotlin.coroutines.Continuation;

public final class FetchUpdateResultContinuation extends SuspendContinuation {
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
        // Sets the top bit of label before re-entering fetchUpdateResult with this continuation,
        // marking the call as a resumption.
        this.label |= 0x80000000;
        return AppUpdateCoordinator.fetchUpdateResult(this.owner, this);
    }
}
