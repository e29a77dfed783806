/*
 * Holds the locals of a suspended ShowErrorUseCase.execute call. On resumption it stores the
 * result and calls execute again with itself as the continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BooleanSuspendState extends ContinuationImpl {
   public ShowErrorUseCase savedOwner;
   public Object savedValue;
   public boolean flag;
   public int label;
   public final ShowErrorUseCase owner;

   public BooleanSuspendState(ShowErrorUseCase owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.savedValue = $result;
      // Setting the sign bit tells execute that this is a resumed call and not a fresh one.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(false, this);
   }
}
