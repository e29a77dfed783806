/*
 * Collector whose behaviour is fixed by the state passed to its constructor. It forwards each
 * received value to the RobotTradingViewModel: step numbers go to stepFlow, a Unit signal marks
 * the model ready, any boolean resets loading, and an auth state may mark the model ready.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowProducer implements FlowCollector {
    public final int state;
    public final RobotTradingViewModel owner;
    public FlowProducer(RobotTradingViewModel viewModel, int state) {
        this.state = state;
        this.owner = viewModel;
    }

    @Override
    public final Object emit(Object o, Continuation my) {
        switch (state) {
            case 0:
                // Any Number is accepted and narrowed to int, so 3L and 3.7 both emit 3.
                int step = ((Number) o).intValue();
                Integer value = new Integer(step);
                owner.stepFlow.emit(value);
                Unit result = Unit.INSTANCE;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            case 1:
                Unit t = (Unit) o;
                owner.setReady(true);
                return Unit.INSTANCE;
            case 2:
                ((Boolean) o).booleanValue();
                // The incoming boolean is read but not used; loading is always set to false.
                Boolean loadingValue = Boolean.valueOf(false);
                owner.loadingFlow.emit(loadingValue);
                return Unit.INSTANCE;
            default:
                AuthState state = (AuthState) o;
                // Ready is set only when the state is REGISTERED and isRegisteredFlow currently
                // holds true; otherwise nothing happens.
                if(state == AuthState.REGISTERED && ((Boolean) owner.isRegisteredFlow.getValue()).booleanValue()) {
                    owner.setReady(true);
                }
                return Unit.INSTANCE;
        }
    }
}
