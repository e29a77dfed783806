/*
 * One-argument suspend lambda that returns the email of the user held in a successful result.
 * invoke builds a fresh copy bound to the given continuation and runs it at once; every copy
 * shares the same result.
 */
package unnamed;

import com.api.core.backend.domain.models.resultModels.CommonResult;
import com.api.core.backend.domain.models.resultModels.ResultOk;
import com.api.core.backend.repositories.user.models.common.CommonUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class SaveUserAction extends SuspendLambdaBase implements Function1 {

   public final CommonResult result;

   public SaveUserAction(final CommonResult result, final Continuation continuation) {
      super(1, continuation);
      this.result = result;
   }

   @Override
   public final Object invoke(final Object continuation) {
      return ((SaveUserAction)this.create((Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(final Continuation continuation) {
      return new SaveUserAction(this.result, continuation);
   }

   @Override
   public final Object invokeSuspend(final Object outcome) {
      // Rethrows if the value it was resumed with is a failure.
      ResultKt.throwOnFailure(outcome);
      // result must be a ResultOk wrapping a CommonUser, or a ClassCastException is thrown. There
      // is no suspension point, so the email is returned in one call.
      return ((CommonUser)((ResultOk)this.result).getResult()).getEmail();
   }
}
