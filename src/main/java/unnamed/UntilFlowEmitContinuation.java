/*
 * A coroutine continuation for UntilFlowCollector.emit. On resume it stores the result and sets
 * the top bit of resumeLabel. It then calls collector.emit again with null and itself, so emit can
 * resume from its saved state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UntilFlowEmitContinuation extends ContinuationImpl {
   public UntilFlowCollector savedCollector;
   public final UntilFlowCollector collector;
   public Object firstResult;
   public Object sourceValue;
   public int resumeLabel;

   public UntilFlowEmitContinuation(UntilFlowCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.firstResult = result;
      this.resumeLabel |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
