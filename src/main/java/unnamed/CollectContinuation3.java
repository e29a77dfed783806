/*
 * Holds the suspended state of CollectingFlow.collect: collector and flowCollector keep values
 * across suspension, result takes the value it resumes with, and label records the step.
 * invokeSuspend calls collect again with null as the first argument and this object as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CollectContinuation3 extends ContinuationImpl {
    public final CollectingFlow owner;

    public Object result;
    public int label;
    public EmptyMarker collector;
    public CollectingFlow flowCollector;

    public CollectContinuation3(CollectingFlow collectingFlow, Continuation continuation) {
        super(continuation);
        this.owner = collectingFlow;
    }

    @Override // unnamed.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
