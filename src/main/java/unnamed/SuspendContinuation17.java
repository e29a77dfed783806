/*
 * Holds the state of a suspended FlowKt call: result takes the resumed value, state and owner keep
 * objects across the suspension, and label marks the resume point.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowKt;

public final class SuspendContinuation17 extends ContinuationImpl {
   public Object result;
   public SuspendingCollector state;
   public ResultHolder owner;
   public int label;

   public SuspendContinuation17(Continuation continuation)
   {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      // Setting the sign bit flags a resumption, so the call made with null arguments and this
      // continuation continues from the saved state.
      this.label |= Integer.MIN_VALUE;
      return FlowKt.IaZLk9OHL0wwdJno7PR(null, null, this);
   }
}
