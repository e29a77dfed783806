package unnamed;

// Suspend state-machine continuation.

public final class SuspendStateMachine
extends SuspendContinuation {
    public Object result;
    public int label;
    public final CoroutineOwner2 owner;

    public SuspendStateMachine(CoroutineOwner2 owner, CompletionTarget completion) {
        this.owner = owner;
        // Owner is set before the superclass call so it is present before any use.
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit as a resumption marker that proceed reads from label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.proceed(this);
    }
}
