/*
 * Continuation for SuspendingCollector.emit that keeps its locals across a suspension. When
 * resumed, it stores the result and calls emit again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChartContinuation extends ContinuationImpl {
    public final SuspendingCollector outer;
    public SuspendingCollector savedCollector;
    public Object savedValue;
    public Object receiver;
    public int state;

    public ChartContinuation(SuspendingCollector suspendingCollector, Continuation continuation) {
        super(continuation);
        this.outer = suspendingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.receiver = obj;
        // Flag the continuation as resumed before re-entering emit
        this.state |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
