/*
 * Continuation state for ScopedResultSource.awaitResult. On each resume it records the result,
 * sets the sign bit of label and calls awaitResult again with itself, which carries the saved
 * scope and dispatcher.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopedResultContinuation extends ContinuationImpl {

    public final ScopedResultSource owner;

    public ScopedResultSource scope;
    public ScopedResultSource dispatcher;
    public Object result;
    public int label;

    public ScopedResultContinuation(ScopedResultSource owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.awaitResult(this);
    }
}
