/*
 * Holds the suspended state of ShimmerInvestmentFragment.loadChartData; the fragment, chart source
 * and series sit in L$0 to L$2 beside result and label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadChartDataContinuation extends ContinuationImpl {
   public ShimmerInvestmentFragment L$0;
   public ChartSource L$1;
   public Object result;
   public ChartSeries L$2;
   public int label;
   public final ShimmerInvestmentFragment owner;

   public LoadChartDataContinuation(ShimmerInvestmentFragment owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label, then calls loadChartData on owner with a null first argument
      // and this object.
      label |= 0x80000000;
      return owner.loadChartData(null, this);
   }
}
