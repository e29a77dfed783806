package unnamed;

import com.api.core.backend.domain.models.responseModels.CommonBalances;

public final class FetchAccountBalanceContinuation extends ContinuationImpl {
   public CommonBalances.AccountBalance accountBalance;
   public Object result;
   public int label;

   public FetchAccountBalanceContinuation(Continuation4 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= 0x80000000;
      return BalanceService.fetchAccountBalance(null, null, this);
   }
}
