/*
 * Saves the state of a suspended RsiSignalStrategy.computeRsiFromPrices call, including a list of
 * items. On resumption it re-invokes that method with a null first argument and itself as the
 * continuation, so the saved fields carry the call forward.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ComputeContinuation extends ContinuationImpl {
   public RsiSignalStrategy p$;
   public int label;
   public Object savedValue;
   public List items;
   public final RsiSignalStrategy this$0;

   public ComputeContinuation(RsiSignalStrategy owner, Continuation continuation) {
      super(continuation);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.savedValue = $result;
      // The high bit marks the call as resumed, so computeRsiFromPrices continues from label.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.computeRsiFromPrices(null, this);
   }
}
