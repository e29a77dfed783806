/*
 * Deferred completion step for an AsyncResult: when run, it resolves the token's state and
 * installs it into the owner only if the owner still holds this runnable as its value.
 */
package unnamed;

public final class ClearOnceRunnable implements Runnable {
    public final AsyncResult owner;
    public final AsyncSource token;

    public ClearOnceRunnable(AsyncResult owner, AsyncSource token) {
        this.owner = owner;
        this.token = token;
    }

    // Completes the owner only while it is still waiting on this runnable.
    @Override
    public final void run() {
        if (this.owner.value != this) {
            return;
        }
        Object currentState = AsyncResult.resolveValue(this.token);
        // The compare-and-set makes the swap atomic, so if another thread replaced the owner's
        // value first, finish is not called twice.
        if (AsyncResult.stateUpdater.compareAndSetValue(this.owner, this, currentState)) {
            AsyncResult.finish(this.owner);
        }
    }
}
