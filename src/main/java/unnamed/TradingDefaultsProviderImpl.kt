package unnamed

import com.api.core.backend.repositories.currency.models.CommonCurrencyInfo
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * The rate provider the program creates for [TradingDefaultsProvider]: the bet limits of the
 * account in use, from its currency's deal limits (the demo currency's in [AppDataRepository.refundFlow],
 * the real one's in [AppDataRepository.historyFlow], as CurrencyInfoLoader fills them). A read waits
 * until the currency's limits have been loaded.
 */
class TradingDefaultsProviderImpl(
    appData: AppDataRepository,
    accountModeSelectionUseCase: AccountModeSelectionUseCase,
) : AbstractRateProvider(appData, accountModeSelectionUseCase) {

    private suspend fun limits(flow: StateFlow<CommonCurrencyInfo?>): CommonCurrencyInfo =
        flow.filterNotNull().first()

    /** The real currency's minimal deal amount. */
    override suspend fun calculateRealRate(): Double = limits(appData.historyFlow).minDealAmount.toDouble()

    /** The demo currency's minimal deal amount. */
    override suspend fun calculateDemoRate(): Double = limits(appData.refundFlow).minDealAmount.toDouble()

    /** The real currency's maximal deal amount. */
    override suspend fun calculateFallbackRate(): Double = limits(appData.historyFlow).maxDealAmount.toDouble()

    /** The demo currency's maximal deal amount. */
    override suspend fun calculateStubRate(): Double = limits(appData.refundFlow).maxDealAmount.toDouble()

    override suspend fun minAmount(): Double = resolveRate(null)

    override fun areTradingDefaultsSet(): Boolean =
        appData.historyFlow.value != null && appData.refundFlow.value != null

    /** The minimal bet of [mode]'s account (null: the account in use). */
    suspend fun getMinAmount(mode: AccountMode?): Double = resolveRate(mode)

    /**
     * The default bet of [mode]'s account: the config's initial bet, raised to the account's
     * minimal bet (as AmountLimitProvider's start amount).
     */
    suspend fun getDefaultAmount(mode: AccountMode?): Double =
        maxOf(fetchBaseRate(this), resolveRate(mode))

    override suspend fun maxAmount(): Double =
        if (accountModeSelectionUseCase.selectedMode.value == AccountMode.REAL) calculateFallbackRate() else calculateStubRate()
}
