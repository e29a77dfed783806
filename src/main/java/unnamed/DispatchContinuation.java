package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation frame that records the resumed result and hands itself back to the owner's dispatch
 * method.
 */
public final class DispatchContinuation extends ContinuationFrame {
    public final ContinuationOwner owner;
    public Object result;
    public int state;
    public Object payload;

    public DispatchContinuation(ContinuationOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // set the sign bit so the owner sees this call as a resumption
        this.state |= Integer.MIN_VALUE;
        // The owner reads result and state from this frame, so both must be set before this call.
        return this.owner.dispatch(this);
    }
}
