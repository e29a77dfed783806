/*
 * Flow collector for AccountViewModel whose behaviour is chosen by stateIndex. With index 0, each
 * emitted CommonUser may switch account selection off and has its real and demo balances written
 * into two state flows, after which the account name is refreshed. Any other index only refreshes
 * the name. The result is Unit unless the refresh suspends.
 */
package unnamed;

import android.text.TextUtils;

import com.api.core.backend.repositories.user.models.common.CommonUser;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class UserAccountsCollector implements FlowCollector {

	/**
	 * 0 selects the balance-update branch; any other value only refreshes the account name.
	 */
	public final int stateIndex;
	public final AccountViewModel flow;

    @Override
	public final Object invoke(Object object, Continuation continuation) {
		AccountViewModel accountViewModel = this.flow;
		switch (this.stateIndex) {
			case 0:
				final CommonUser user = (CommonUser) object;

				// Account selection is switched off only when both ids are nonzero; if either id
				// is 0, the flag keeps its current value.
				if (user.getRealBalanceId() != 0L && user.getDemoBalanceId() != 0L) {
					
					accountViewModel.accountSelectionEnabledFlow.setValue(Boolean.FALSE);
				}
				
				// The real balance is written only when the currency sign has a non-digit
				// character, such as "$". A sign such as "123" skips this update, but the demo
				// balance below is still written.
				if (!TextUtils.isDigitsOnly(user.getCurrencySign())) {
				
					V4ijWJmYoZKKD1OjK37Uyzx8l flow4;
					BalanceState balanceState2;
					Object obj2;
					// Rereads the current value and retries until nRfzMOEHwTyNEIaYApZIxIqdOtE
					// accepts the pair of the value just read and its copy carrying the new
					// amount.
					do {
						flow4 = accountViewModel.accountModelFlow;
						obj2 = flow4.getValue();
						balanceState2 = (BalanceState) obj2;
					} while (!flow4.nRfzMOEHwTyNEIaYApZIxIqdOtE(obj2, BalanceState.copy$default(balanceState2, 0, CurrencyAmount.create(user.getRealBalance(), user.getCurrencyCode()), false, false, 0, 59)));
				}
				
				V4ijWJmYoZKKD1OjK37Uyzx8l flow5;
				BalanceState balanceState3;
				Object obj3;
				// Same retry pattern on a separate flow, accountModeFlow, and it always runs,
				// storing the demo balance with the demo currency code.
				do {
					flow5 = accountViewModel.accountModeFlow;
					obj3 = flow5.getValue();
					balanceState3 = (BalanceState) obj3;
				} while (!flow5.nRfzMOEHwTyNEIaYApZIxIqdOtE(obj3, BalanceState.copy$default(balanceState3, 0, CurrencyAmount.create(user.getDemoBalance(), user.getDemoCurrencyCode()), false, false, 0, 59)));
				
				object = AccountViewModel.refreshAccountName(accountViewModel, continuation);
				break;
			default:
				object = AccountViewModel.refreshAccountName(accountViewModel, continuation);
				break;
		}
		
		// Any result other than the suspension marker becomes Unit. Callers therefore see either
		// Unit or the marker, and the marker tells the coroutine machinery to wait for resumption.
		return object != mknXfmvpYQ6mZczbN0tgvz0kTwA.COROUTINE_SUSPENDED ? Unit.INSTANCE : object;
	}

           public UserAccountsCollector(AccountViewModel accountViewModel, int n) {
			   this.stateIndex = n;
               this.flow = accountViewModel;
           }
}
