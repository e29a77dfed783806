/*
 * Continuation frame for SuspendingTask.execute. It holds the resumed result, the collector, the
 * state bits and the runner that execute keeps across suspension points.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public final SuspendingTask owner;
    public Object result;
    public FlowCollector callback;
    public int stateBits;
    public SuspendingTask runner;

    public ResumableContinuation(SuspendingTask owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return invokeResume(obj);
    }

    public final Object invokeResume(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption
        this.stateBits |= Integer.MIN_VALUE;
        // Re-enters execute with a null first argument and this frame, so execute restores its
        // progress from the fields above.
        return owner.execute(null, this);
    }
}
