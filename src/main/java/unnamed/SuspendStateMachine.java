/*
 * Holds a resumed call's result and label: invokeSuspend stores the result, sets the label's sign
 * bit, then re-enters the owner's proceed with this same object.
 */
package unnamed;

// Suspend state-machine continuation.

public final class SuspendStateMachine
extends SuspendContinuation {
    public Object result;
    public int label;
    public final CoroutineOwner2 owner;

    public SuspendStateMachine(CoroutineOwner2 owner, CompletionTarget completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.proceed(this);
    }
}
