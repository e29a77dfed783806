/*
 * Suspension state for StateHolder.process: on resume, invokeSuspend saves the value in result,
 * sets label's top bit while keeping its lower bits, then calls process again with null and
 * itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public DirectionCalculatorParams holder;
    public StateHolder owner;
    public int label;
    public Object result;
    public final StateHolder stateHolder;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stateHolder.process(null, this);
    }

    public FlowContinuation(StateHolder stateHolder, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.stateHolder = stateHolder;
    }
}
