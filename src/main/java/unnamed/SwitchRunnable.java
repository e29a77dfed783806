/*
 * Runnable that selects one of two actions by an index fixed at construction. Index 0 works on the
 * DialogPresenter wrapped by the provider. Any other index forwards the provider to the
 * ProviderDispatcher's defaultTarget.
 */
package unnamed;

public final class SwitchRunnable implements Runnable {
    public final SupertypeProvider provider;
    public final ProviderDispatcher handler;
    public final int caseIndex;

    public SwitchRunnable(ProviderDispatcher providerDispatcher, SupertypeProvider supertypeProvider, int i) {
        // The index is never checked against a range, and every value other than 0 falls to the
        // default branch.
        this.caseIndex = i;
        this.handler = providerDispatcher;
        this.provider = supertypeProvider;
    }

    @Override
    public final void run() {
        int i = this.caseIndex;
        SupertypeProvider supertypeProvider = this.provider;
        switch (i) {
            case 0:
                // The cast throws ClassCastException if the provider does not wrap a
                // DialogPresenter.
                DialogPresenter dialogPresenterVar = (DialogPresenter) supertypeProvider.wrapped;
                // The lock is released before resumeProcessing is called; the handler is not used
                // on this path.
                dialogPresenterVar.waitQueue.releaseWaitLock(WaitLock.STRONG_MATCH_PENDING_WAIT_LOCK);
                dialogPresenterVar.resumeProcessing();
                break;
            default:
                ProviderDispatcher providerDispatcher = this.handler;
                // defaultTarget is read when the task runs, not when it is constructed.
                providerDispatcher.dispatch(supertypeProvider, providerDispatcher.defaultTarget);
                break;
        }
    }
}
