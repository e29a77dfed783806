/*
 * Holds the suspended state of BalanceFetcherKt.fetchAccountBalance; accountBalance, the last
 * result and label are kept here between resumptions.
 */
package unnamed;

import com.api.core.backend.domain.models.responseModels.CommonBalances;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAccountBalanceContinuation extends ContinuationImpl {
   public CommonBalances.AccountBalance accountBalance;
   public Object result;
   public int label;

   public FetchAccountBalanceContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label, then re-enters fetchAccountBalance with null arguments and this
      // object as the continuation.
      label |= 0x80000000;
      return BalanceFetcherKt.fetchAccountBalance(null, null, this);
   }
}
