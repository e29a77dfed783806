/*
 * Suspend frame that records the resumed result and re-enters its owner's continueWith, passing
 * itself. The scope, result and label fields carry the owner's state from one suspension to the
 * next.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ScopeContinuation extends SuspendFrame {
    public CoroutineScopeHolder scope;
    public Object result;
    public int label;
    public final CoroutineScopeHolder owner;

    public ScopeContinuation(CoroutineScopeHolder holder, Continuation continuation) {
        super(continuation);
        this.owner = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks this call as a resumption
        label |= Integer.MIN_VALUE;
        return owner.continueWith(this);
    }
}
