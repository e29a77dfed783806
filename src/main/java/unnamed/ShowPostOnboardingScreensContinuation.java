/*
 * Continuation frame for showPostOnboardingScreens. On resume it stores the result, sets the top
 * bit of state, and calls that method again with itself so the call carries on from its saved
 * state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShowPostOnboardingScreensContinuation extends ContinuationImpl {
   public OnboardingFlowHandler holder;
   public final OnboardingFlowHandler owner;
   public Object result;
   public int state;

   public ShowPostOnboardingScreensContinuation(OnboardingFlowHandler owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.showPostOnboardingScreens(this);
   }
}
