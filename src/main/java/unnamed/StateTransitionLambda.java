/*
 * Suspend lambda that atomically advances the presenter's login state flow and records the saved
 * email mode on each move. From ordinal 0 it moves to TRANSITIONING_TO_LOGIN when isLoginFlow is
 * set. From ordinal 1 it moves to TRANSITIONING_TO_REGISTRATION when isLoginFlow is not set.
 * create copies the captured presenter and both flags into a fresh instance, and invoke runs that
 * instance at once with Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateTransitionLambda extends SuspendLambda implements Function2 {
   public final RobotLegalLinksPresenter flowState;
   public final boolean isLoginFlow;
   public final boolean isRegistrationFlow;

   public StateTransitionLambda(RobotLegalLinksPresenter flowState, boolean isLoginFlow, boolean isRegistrationFlow, Continuation completion) {
      super(2, completion);
      this.flowState = flowState;
      this.isLoginFlow = isLoginFlow;
      this.isRegistrationFlow = isRegistrationFlow;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      boolean isLoginFlow = this.isLoginFlow;
      boolean isRegistrationFlow = this.isRegistrationFlow;
      return new StateTransitionLambda(this.flowState, isLoginFlow, isRegistrationFlow, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((StateTransitionLambda)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result carries a failure, before any state is read.
      ResultKt.throwOnFailure(result);
      RobotLegalLinksPresenter presenter = this.flowState;
      MutableStateFlow state = presenter._state;

      Object current;
      LoginAction next;
      // Retry until the new state is swapped in atomically.
      do {
         current = state.getValue();
         next = (LoginAction)current;
         int ordinal = next.ordinal();
         boolean isLoginFlow = this.isLoginFlow;
         boolean isRegistrationFlow = this.isRegistrationFlow;
         // Ordinals follow LoginAction's declaration order. Any other state, or a flag that does
         // not match, leaves next equal to current, so the swap writes the same value back.
         switch(ordinal) {
         case 1:
            if (isLoginFlow) {
               break;
            }
            RobotLegalLinksPresenter.setSavedEmailMode(presenter, isRegistrationFlow);
            next = LoginAction.TRANSITIONING_TO_REGISTRATION;
            break;
         case 0:
            if (!isLoginFlow) {
               break;
            }
            RobotLegalLinksPresenter.setSavedEmailMode(presenter, isRegistrationFlow);
            next = LoginAction.TRANSITIONING_TO_LOGIN;
            break;
         default:
            break;
         }
      } while(!state.compareAndSet(current, next));

      return Unit.INSTANCE;
   }
}
