package unnamed

import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.domain.models.resultModels.okFilter
import com.api.core.backend.repositories.currency.models.CommonCurrencyInfo
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Loads currency info for the active session's currency and publishes it to appDataRepository;
 * each load is dropped silently on ResultError.
 */
class CurrencyInfoLoader internal constructor(val appDataRepository: AppDataRepository,
                                              private val userRepository: UserRepository,
                                              private val currencyRepository: CurrencyRepository,
                                              private val currencySignProviderApi: CurrencySignProvider)
    : ActivationHandler {

    companion object {
        val DEFAULT_DELAY: Duration = 1000.milliseconds
    }

    /**
     * Each successful deposit completion triggers a refetch of the user's currency info; errors
     * are filtered out by okFilter.
     */
    suspend fun observeUserCurrency() =
            userRepository
                    .awaitDepositCompleted()
                    .okFilter()
                    .collect { fetchUserCurrencyInfo() }

    /**
     * Loads the currency info for the user's currency (USD when unknown) and stores it in appDataRepository
     */
    suspend fun fetchUserCurrencyInfo(): CommonCurrencyInfo? {
        // A missing session or a null demoCurrencyCode both fall back to "USD", so a lookup is
        // always attempted.
        val currencyCode = appDataRepository.sessionFlow.value?.demoCurrencyCode ?: "USD"
        return when (val result = currencyRepository.getCurrencyInfo(currencyCode)) {
            is ResultOk<CommonCurrencyInfo> -> {
                // Only a successful result overwrites refundFlow; on error the previous value
                // stays.
                appDataRepository.refundFlow.value = result.result
                result.result
            }
            is ResultError                  -> null
        }
    }

    suspend fun fetchCurrencyInfo(currencyCode: String): CommonCurrencyInfo? {
        return when (val result = currencyRepository.getCurrencyInfo(currencyCode)) {
            is ResultOk<CommonCurrencyInfo> -> {
                // Only a successful result overwrites historyFlow; on error the previous value
                // stays.
                appDataRepository.historyFlow.value = result.result
                result.result
            }
            is ResultError                  -> null
        }
    }

    /**
     * Null sessions are skipped and repeated equal sessions are not refetched, so one fetch runs
     * per distinct non-null session.
     */
    override suspend fun execute() =
            appDataRepository.sessionFlow
                    .filterNotNull()
                    .distinctUntilChanged()
                    .collect { fetchUserCurrencyInfo() }

    override fun stop() = Unit
}
