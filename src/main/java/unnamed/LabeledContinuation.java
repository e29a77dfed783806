package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation frame that stores the resumed value in payload and re-enters the owner's invoke.
 */
public final class LabeledContinuation extends ContinuationFrame {
    public final SuspendingCallback owner;
    public Object payload;
    public int state;

    public LabeledContinuation(SuspendingCallback owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.payload = result;
        // set the sign bit so the owner sees this call as a resumption
        this.state |= Integer.MIN_VALUE;
        // Passes null as the first argument; the owner reads the resumed value from payload
        // instead.
        return this.owner.invoke(null, this);
    }
}
