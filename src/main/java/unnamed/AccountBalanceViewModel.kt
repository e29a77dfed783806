package unnamed

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Provides the balance of the currently selected account.
 * The account mode (REAL vs. DEMO) decides whether the real or the demo balance
 * of the user is returned.
 */
class AccountBalanceViewModel(
    robotTrading: RobotTrading,
    val appDataRepository: AppDataRepository,
    val accountModeSelectionUseCase: AccountModeSelectionUseCase,
    val currencySignProvider: CurrencySignProvider,
) : AccountBalanceSource {
    /**
     * Re-emits the balance whenever the account refresh flow or the account mode changes.
     */
    val balanceState = combine(
        robotTrading.refreshAccountFlow,
        accountModeSelectionUseCase.accountModeFlow
    ) { _, _ ->
        fetchBalance()
    }

     /**
      * Reads the current mode and user on each call rather than the values that triggered the
      * combine. It suspends until a user session exists.
      */
     suspend fun fetchBalance(): Double {
         val accountMode = accountModeSelectionUseCase.accountModeFlow.first()
         val session = appDataRepository.sessionFlow.filterNotNull().first()

        // Any mode other than DEMO yields the real balance.
        return if (accountMode != AccountMode.DEMO) {
            session.realBalance
        } else {
            session.demoBalance
        }
    }
}
