/*
 * Publishes a balance that is recomputed whenever the session flow or the mode flow emits. Each
 * recomputation ignores the emitted values, reads both flows again and takes the first non-null
 * session.
 */
package unnamed

import com.api.core.backend.repositories.user.models.common.CommonUser
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class CurrencySignStateHolder(
    private val appDataRepository: AppDataRepository,
    private val accountModeSelectionUseCase: AccountModeSelectionUseCase,
    private val currencySignProvider: CurrencySignProvider
) {

    /**
     * combine emits nothing until both flows have emitted at least once.
     */
    val currencySignState = combine(
        appDataRepository.sessionFlow,
        accountModeSelectionUseCase.modeFlow()
    ) { _, _ -> loadCurrencySign() }

    // Demo accounts report the demo balance, every other mode the real one.
    suspend fun loadCurrencySign(): Double {

        return if (accountModeSelectionUseCase.modeFlow().first() == AccountMode.DEMO) {
            // filterNotNull().first() suspends until a non-null session arrives, so a null session
            // delays the result instead of failing.
            appDataRepository.sessionFlow.filterNotNull().first().demoBalance
        } else {
            appDataRepository.sessionFlow.filterNotNull().first().realBalance
        }
    }
}
