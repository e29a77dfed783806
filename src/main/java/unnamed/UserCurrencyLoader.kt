/*
 * Handles each emitted user by polling until the currency details load, then starting currency
 * observation.
 */
package unnamed

import com.api.core.backend.repositories.currency.models.CommonCurrencyInfo
import com.api.core.backend.repositories.user.models.common.CommonUser
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class UserCurrencyLoader(private val repository: CurrencyInfoLoader) : FlowCollector<CommonUser> {

    override suspend fun emit(value: CommonUser) {
        // Retry until the user's currency info is available
        var details = repository.fetchUserCurrencyInfo()

        // Polls every DEFAULT_DELAY, so emit stays suspended until the result is non-null or the
        // coroutine is cancelled.
        while (details == null) {
            delay(CurrencyInfoLoader.DEFAULT_DELAY)
            details = repository.fetchUserCurrencyInfo()
        }

        // Retry until the current user's currency can be resolved
        var current: CommonCurrencyInfo?
        do {
            // Rereads the flow's current value on each pass, so a null user just causes another
            // wait.
            val user = repository.appDataRepository.currentUserFlow.value
            current = user?.let { currentInfo ->
                repository.fetchCurrencyInfo(currentInfo.currencyCode)
            }
            if (current == null) delay(CurrencyInfoLoader.DEFAULT_DELAY)
        } while (current == null)
        // Reached only after both lookups succeed; the emitted user value itself is never read.
        repository.observeUserCurrency()
    }
}
