package unnamed

import android.content.Context
import kotlinx.coroutines.flow.combine

class DepositValuesManager(
    val context: Context,
    appData: AppDataRepository,
    depositValuesProvider: DepositValuesProvider,
    val disableNotOurAccountExperiment: DisableNotOurAccountExperiment
) {

    /**
     * distinct() drops repeated session values, so providers are not re-queried for unchanged
     * sessions.
     */
    val depositValues: AccountModeFlow =
        combine(
            AccountModeFlow(appData.sessionFlow.distinct(), this, depositValuesProvider, 1),
            appData.isEnabled,
            DepositValuesSelector(this)
        )
}
