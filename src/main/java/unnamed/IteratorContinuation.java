/*
 * Suspension state for LoginFlowCoordinator.processSteps: it keeps an iterator and the latest
 * resumed value, and resumes by calling the static processSteps with the owner, null and itself.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public final LoginFlowCoordinator owner;
    public Iterator iterator;
    public Object current;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.current = obj;
        // Sign bit set to mark resumption.
        this.label |= Integer.MIN_VALUE;
        return LoginFlowCoordinator.processSteps(this.owner, null, this);
    }

    public IteratorContinuation(LoginFlowCoordinator loginFlowCoordinator, Continuation continuation) {
        super(continuation);
        this.owner = loginFlowCoordinator;
    }
}
