/*
 * Continuation state for ScopedCollector.collectFlow. It keeps the scope, dispatcher, resumed
 * result and label between suspensions, and on resume it calls collectFlow again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopedContinuationState extends ContinuationImpl {

    public final ScopedCollector owner;

    public AbstractLocalDirectionCalculator scope;
    public ScopedCollector dispatcher;
    public Object result;
    public int label;

    public ScopedContinuationState(ScopedCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // On resume the first argument is always passed as null.
        return owner.collectFlow(null, this);
    }
}
