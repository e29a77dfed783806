package unnamed

import com.api.core.backend.domain.models.responseModels.AccountType
import com.api.core.backend.domain.models.responseModels.CommonUpdateBalances
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.domain.models.resultModels.okFilter
import com.api.core.backend.repositories.currency.models.CommonCurrencyInfo
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.updateAndGet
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
     * Each balance change (a completed deposit is one) goes into the session's user, as the
     * sign-in's balance load (OptionsBalanceSubscriber) publishes it, and triggers a refetch of the
     * user's currency info; errors are filtered out by okFilter.
     */
    suspend fun observeUserCurrency() =
            userRepository
                    .awaitDepositCompleted()
                    .okFilter()
                    .collect { change ->
                        // A copy, so sessionFlow emits; a session ended meanwhile stays ended.
                        val user = appDataRepository.sessionFlow.updateAndGet { session ->
                            session?.copy()?.apply {
                                (change.result as CommonUpdateBalances).newBalances.forEach {
                                    val balance = fetchAccountBalance(it, currencySignProviderApi)
                                    if (balance.type == AccountType.REAL) applyAccountBalance(balance) else applyAccountBalanceAlt(balance)
                                }
                            }
                        } ?: return@collect
                        appDataRepository.currencyState.send(UserUpdatedEvent(user))
                        fetchUserCurrencyInfo()
                    }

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
     * Null sessions are skipped; for the first signed-in user the currency infos are loaded and
     * then the socket's balance changes followed (UserCurrencyLoader, which does not return).
     */
    override suspend fun execute() =
            appDataRepository.sessionFlow
                    .filterNotNull()
                    .distinctUntilChanged()
                    .collect(UserCurrencyLoader(this))

    override fun stop() = Unit
}
