/*
 * Saved state for a suspended TradingRuleSet.LevelGzipSink call, holding a RuleEntry, an Iterator,
 * the resume label and the last result; resuming stores the result and calls LevelGzipSink again
 * with a null argument and this continuation.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SequenceContinuation extends ContinuationImpl {
   public RuleEntry L$0;
   public Iterator L$1;
   public Object result;
   public int label;
   public final TradingRuleSet this$0;

   public SequenceContinuation(TradingRuleSet outer, Continuation completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the continuation as resumed before re-entering the suspend function
      this.label |= Integer.MIN_VALUE;
      return this.this$0.LevelGzipSink(null, this);
   }
}
