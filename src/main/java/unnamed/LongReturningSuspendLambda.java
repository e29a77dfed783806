/*
 * Suspend lambda of arity one that yields a fixed long, boxed as a Long. invoke builds a fresh
 * copy bound to the given continuation through create, then runs invokeSuspend with Unit.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

public final class LongReturningSuspendLambda extends SuspendLambda implements Function1 {
   public final long value;

   public LongReturningSuspendLambda(long value, Continuation completion) {
      super(1, completion);
      this.value = value;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result passed in is rethrown here, before any value is produced.
      ResultKt.throwOnFailure(result);
      return new Long(this.value);
   }

   @Override
   public final Continuation create(Continuation completion) {
      return new LongReturningSuspendLambda(this.value, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      return ((LongReturningSuspendLambda) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
