/*
 * Suspend lambda of one argument that takes only a continuation and completes at once with
 * Boolean.TRUE, rethrowing any failure it is resumed with.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

public final class SuspendUnitLambda extends SuspendLambda implements Function1 {
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      return Boolean.TRUE;
   }

   @Override
   public final Object invoke(Object continuation) {
      Continuation completion = (Continuation)continuation;
      // Each call makes a fresh instance through create, bound to the given continuation, then
      // runs its body immediately with Unit as the resumed value.
      return ((SuspendUnitLambda)this.create(completion)).invokeSuspend(Unit.INSTANCE);
   }

   public SuspendUnitLambda(Continuation completion) {
      super(1, completion);
   }

   @Override
   public final Continuation create(Continuation completion) {
      return new SuspendUnitLambda(completion);
   }
}
