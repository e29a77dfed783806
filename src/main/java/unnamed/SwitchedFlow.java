/*
 * Wraps a flow so each collection passes through a TutorialContinuationInvoker built from the
 * collector, the fragment scope and a mode flag chosen by index.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchedFlow implements Flow {

    public final Flow flow;
    public final OnboardingItemFragment scope;

    public final int index;

    public SwitchedFlow(SuspendLambdaImpl suspendLambdaImpl, OnboardingItemFragment scope, int index) {
        this.index = index;
        this.flow = suspendLambdaImpl;
        this.scope = scope;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        // index 0 gives flag 0; any other index gives flag 1.
        switch (index){

            case 0: {
                Object result = flow.collect(new TutorialContinuationInvoker(collector, scope, 0), completion);
                // Inner suspension is passed up unchanged; any other result is replaced by Unit,
                // so the value the inner collect returned is dropped.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }

            default: {
                Object result = flow.collect(new TutorialContinuationInvoker(collector, scope, 1), completion);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
