/*
 * Holds the state of a suspended ResumableBlock.invokeSuspend call. On resumption it keeps the
 * result, sets the sign bit of label, and calls the owner again with a null first argument and
 * itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultContinuation extends ContinuationImpl {
   public int label;
   public final ResumableBlock owner;
   public Object result;

   public SuspendResultContinuation(ResumableBlock owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.invokeSuspend(null, this);
   }
}
