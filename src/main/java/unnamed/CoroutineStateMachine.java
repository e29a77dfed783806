/*
 * Continuation that stores each resumed value and re-enters its owner's resume method, passing
 * itself so the owner can read result and label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineStateMachine extends BaseContinuation {

    public final CoroutineOwner owner;
    public Object result;
    public int label;

    public CoroutineStateMachine(CoroutineOwner owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        // Sets the top bit of label; the lower bits keep whatever value they already held.
        label |= 1 << 31;

        return owner.resume((CoroutineStateMachine) this);
    }
}
