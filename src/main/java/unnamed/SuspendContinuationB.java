/*
 * Continuation for ShowValueRedirector.redirectIfNeeded: invokeSuspend saves the resumed value,
 * sets label's top bit while keeping its lower bits, and calls redirectIfNeeded on callController
 * again.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationB extends ContinuationImpl {
    public final ShowValueRedirector callController;
    public int label;
    /**
     * Mutable slot, separate from callController, and not set anywhere in this class.
     */
    public ShowValueRedirector owner;
    public Object result;

    public SuspendContinuationB(ShowValueRedirector showValueRedirector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.callController = showValueRedirector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return callController.redirectIfNeeded(this);
    }
}
