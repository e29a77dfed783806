/*
 * Derives one account-mode flow by combining the robot-trading enabled flow with the selected
 * account-mode flow.
 */
package unnamed

import kotlinx.coroutines.flow.combine

class RobotAccountModeHolder(
    val robotTrading: RobotTradingViewModel,
    accountModeSelectionUseCase: AccountModeSelectionUseCase,
    val currencySignProvider: CurrencySignProvider
) {

    /**
     * combine waits until both sources have emitted once, then emits again whenever either
     * changes.
     */
    val accountModeFlow: AccountModeFlow = combine(
        robotTrading.enabled,
        accountModeSelectionUseCase.accountModeFlow(),
        AccountModeCombiner(this, null)
    )
}
