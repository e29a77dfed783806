/*
 * Holds the state of a suspended ConversionStore.convert call. On resumption it stores the result,
 * sets the sign bit of label, and re-enters convert with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BalanceUpdateContinuation extends ContinuationImpl {
   public int label;
   public final ConversionStore owner;
   public Object result;

   public BalanceUpdateContinuation(ConversionStore owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ConversionStore.convert(this.owner, null, this);
   }
}
