package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the state for resuming PasswordHandler.resumePassword.
 */
public final class ResumeContinuation7 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PasswordHandler owner;

    public ResumeContinuation7(PasswordHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entering so resumePassword can read the resumed value.
        this.result = obj;
        // high bit tells the suspend function it is being resumed with this continuation
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumePassword(null, this);
    }
}
