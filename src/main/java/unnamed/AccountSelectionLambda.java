/*
 * Coroutine body that opens the account selection screen. It reads the navigation callback from
 * the stored view model and asks that callback's dialog-screen provider for an
 * AccountSelectionFragment tagged with the ACCOUNT_SELECTION screen name. It then hands the
 * fragment to the router. invoke builds a fresh instance through create and runs it straight away
 * with Unit.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class AccountSelectionLambda extends SuspendLambdaBase implements Function2 {
   public final AccountSelectionViewModel store;


   public AccountSelectionLambda(AccountSelectionViewModel store, Continuation completion) {
      super(2, completion);
      this.store = store;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new AccountSelectionLambda(this.store, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((AccountSelectionLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure delivered on resumption is rethrown here, before any navigation happens.
      ResultKt.throwOnFailure(result);
      NavigationCallback callback = this.store.callback;
      callback.router.navigateTo(((DialogFragmentRegistry)callback.dialogScreensProvider).getFragment(AccountSelectionFragment.class, ScreenName.ACCOUNT_SELECTION.getValue()), false);
      return Unit.INSTANCE;
   }
}
