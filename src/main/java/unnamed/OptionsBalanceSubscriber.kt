/*
 * On start, waits for an invoice state and a session user, then polls balances once per second
 * until they arrive and stores them on a copy of the user. It then retries the currency fetch and
 * bet limit loading until the limits load. Finally it subscribes both the real and demo balances
 * to turbo and binary option updates. The session flow is shared state: refreshBalances replaces
 * its value and subscribeInstruments reads it afterwards. stop does nothing.
 */
package unnamed

import com.api.core.backend.domain.models.requestModels.CommonOptionsUpdateRequest
import com.api.core.backend.domain.models.responseModels.CommonBalances
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.trading.models.common.CommonCommissionChangedRequest.InstrumentType
import com.api.core.backend.repositories.user.models.common.CommonUser
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlin.time.Duration.Companion.milliseconds

class OptionsBalanceSubscriber(
    val appData: AppDataRepository,
    val userRepository: UserRepository,
    val currencyRepository: CurrencyFetcher,
    val assetsRepository: AssetsRepository,
    val currencySignProviderApi: CurrencySignProvider,
    val getBetMinMaxValuesUseCase: GetBetMinMaxValuesUseCase
) : ActivationHandler {

    private suspend fun subscribeOptions(userId: Long, balanceId: Long, instrumentType: InstrumentType) {
        val optionsRequest = CommonOptionsUpdateRequest(userId, balanceId, instrumentType)
        assetsRepository.subscribeOptions(optionsRequest)
    }

    private suspend fun subscribeInstruments() {
        // first suspends until a non-null session appears; the cast throws if the session is not a
        // CommonUser.
        val user = appData.sessionFlow.first { it != null }!! as CommonUser

        subscribeOptions(user.id, user.realBalanceId, InstrumentType.TURBO)
        subscribeOptions(user.id, user.realBalanceId, InstrumentType.BINARY)

        subscribeOptions(user.id, user.demoBalanceId, InstrumentType.TURBO)
        subscribeOptions(user.id, user.demoBalanceId, InstrumentType.BINARY)

        // isSaved is emitted only after all four subscription requests have returned.
        appData.isSaved.emit(true)
    }

    private suspend fun refreshBalances() {
        var attempts = 0
        val getBalancesResult =
            userRepository.getBalances() as? ResultOk
        // Any result that is not a ResultOk becomes null here, which sends control into the
        // polling loop below.
        var balanceResult = getBalancesResult?.result

        // Poll until the balances are available
        while (balanceResult == null) {
            attempts++
            delay(DELAY_MILLIS)
            val getBalancesResultRepeated =
                userRepository.getBalances() as? ResultOk
            balanceResult = getBalancesResultRepeated?.result
        }

        balanceResult = fetchBalances(
            balances = balanceResult,
            provider = currencySignProviderApi,
        )
        val user = appData.sessionFlow.first() as CommonUser
        // Balances are written to the copy, which then replaces the session value and is sent as a
        // UserUpdatedEvent on currencyState.
        val newUser = user.copy()
        newUser.applyAccountBalance(balanceResult.realBalance)
        newUser.applyAccountBalanceAlt(balanceResult.demoBalance)
        appData.sessionFlow.value = newUser
        appData.currencyState.send(UserUpdatedEvent(newUser))
    }

    override suspend fun start() {
        // start suspends here until both values are non-null, so nothing is fetched before that.
        appData.invoiceState.first { it != null }
        appData.sessionFlow.first { it != null }

        refreshBalances()

        var attempts = 0
        currencyRepository.fetchCurrencies()
        // Only a result equal to true ends the retries; false or null triggers another currency
        // fetch after the delay.
        var betLimitsLoaded = getBetMinMaxValuesUseCase()
        // Retry until the bet limits are loaded
        while (betLimitsLoaded != true) {
            attempts++
            delay(DELAY_MILLIS)
            currencyRepository.fetchCurrencies()
            betLimitsLoaded = getBetMinMaxValuesUseCase()
        }
        subscribeInstruments()
    }

    override fun stop() = Unit

    companion object {
        /**
         * Both retry loops wait this long between attempts.
         */
        private val DELAY_MILLIS = 1000.milliseconds
    }
}
