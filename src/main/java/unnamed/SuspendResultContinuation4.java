/*
 * Continuation state for a suspend function of CoroutineOwner. On resumption it stores the result,
 * sets the sign bit of label and calls owner.continueWith with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendResultContinuation4 extends SuspendContinuationBase {

   public Object result;
   public int label;
   public final CoroutineOwner owner;

   public SuspendResultContinuation4(CoroutineOwner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.continueWith(this);
   }
}
