/*
 * Turns each account-mode emission into state: it writes the demo flag into two of the owner's
 * flows and the title, badge and icon into a third. Then it asks the owner to refresh the account
 * name. Last, it passes the mode on to the banner state, but only when neither of two owner flags
 * is set.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class AccountModeCollector(
    private val owner: BannerViewModel,
) : FlowCollector<AccountMode> {
    override suspend fun emit(value: AccountMode) {
        // Every mode except DEMO counts as real, so isDemo ends up true only for DEMO.
        val isReal = value != AccountMode.DEMO

        val accountModel = owner
        // This flow gets isDemo as the negation of isReal, the same as accountModeFlow below, so
        // the two flows always hold equal values.
        accountModel.accountModelFlow.update { currentState ->
            currentState.copy(
                isDemo = isReal.not()
            )
        }

        accountModel.accountModeFlow.update { currentState ->
            currentState.copy(
                isDemo = isReal.not()
            )
        }

        // The title, badge flag and icon all switch on the same isReal value. A DEMO mode gives
        // the demo text and the demo icon, with showDemoBadge false.
        accountModel.accountModeStateFlow.update { currentState ->
            currentState.copy(
                title = if (isReal) StringResources.main_robot_real_account_text
                else StringResources.main_robot_demo_account_text,
                showDemoBadge = isReal,
                iconRes = if (isReal) {
                    DrawableResources.ic_robot_account_real
                } else {
                    DrawableResources.ic_robot_account_demo
                }
            )
        }

        accountModel.refreshAccountName()

        // Both flags are read once, at emission time, and not observed. The banner changes only if
        // both are false at that moment.
        if (!accountModel.appData.isEnabled.value) {
            if (!accountModel.robotTrading.isProcessing.value) {
                accountModel.updateBannerState(value)
            }
        }
    }
}
