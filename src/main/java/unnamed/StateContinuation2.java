/*
 * Continuation object for the suspending handleExperimentTrigger of a TriggerTagHandler: on
 * resume, invokeSuspend stores the result, sets the sign bit of label and calls that method again
 * with a null first argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation2 extends ContinuationImpl {
    public TriggerTagHandler owner;
    public int label;
    public final TriggerTagHandler handler;
    public Object result;
    public AbPushExperiment experiment;

    public StateContinuation2(TriggerTagHandler triggerTagHandler, Continuation continuation4) {
        super(continuation4);
        this.handler = triggerTagHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR leaves the lower 31 bits of label unchanged and sets only the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.handler.handleExperimentTrigger(null, this);
    }
}
