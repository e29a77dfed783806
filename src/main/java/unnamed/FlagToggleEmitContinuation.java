/*
 * Holds the suspended state of a FlagToggleContinuation.emit call: the resume value, the state
 * label and the owner. Resuming re-enters owner.emit(false, this) so that the call continues from
 * its saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagToggleEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlagToggleContinuation owner;

    public FlagToggleEmitContinuation(FlagToggleContinuation flagToggleContinuation, Continuation continuation4) {
        super(continuation4);
        this.owner = flagToggleContinuation;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        // Stores the value passed on resume so that emit can read it when it re-enters.
        this.result = p0;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Passing this object back lets emit pick up its saved label and result instead of
        // starting a fresh call.
        return this.owner.emit(false, this);
    }
}
