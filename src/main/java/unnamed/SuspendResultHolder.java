package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame that carries a resumed value back into SuspendingTask.execute. The owner is
 * fixed when the frame is built.
 */
public final class SuspendResultHolder extends ContinuationImpl {
    public int flags;
    public Object result;
    public final SuspendingTask owner;

    public SuspendResultHolder(SuspendingTask continuation, CompletionTarget completion) {
        super(completion);
        this.owner = continuation;
    }

    // Stores the resumed value, sets the top bit of flags and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit keeps the lower flag bits as they are.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
