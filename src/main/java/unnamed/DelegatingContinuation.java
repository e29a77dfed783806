/*
 * Continuation that resumes DispatchQueue.dispatchOrChain for its owner queue, with public fields
 * for that call's queue, action, dispatcher, item, result and label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DelegatingContinuation extends ContinuationImpl {
    public final DispatchQueue owner;

    public DispatchQueue queue;
    public Action action;
    public Dispatcher dispatcher;
    public DispatchItem item;
    public Object result;
    public int label;

    public DelegatingContinuation(DispatchQueue dispatchQueue, Continuation completion) {
        super(completion);
        this.owner = dispatchQueue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit and keeps the lower bits, e.g. label 2 becomes Integer.MIN_VALUE
        // + 2; the result is stored first so the resumed call can read it.
        this.label |= Integer.MIN_VALUE;
        return DispatchQueue.dispatchOrChain(this.owner, null, this);
    }
}
