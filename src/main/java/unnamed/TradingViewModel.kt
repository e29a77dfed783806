/*
 * Builds analytics payloads for trading deals and reports deal start and stop events. Every call
 * reads fresh snapshots from the injected preference flows and state holders, with `first()` or
 * `.value`, so nothing is cached between calls. `buildDealEvent` gathers these values into a
 * `CommonTradingProperty`. `buildDealState` copies that into the `IndicatorsTradingProperty` sent
 * to the reporter. `startDeal` and `launchDealStart` choose the event by account mode, and
 * `launchDealStart` also signals the event flows.
 */
package unnamed

import android.content.Context
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class TradingViewModel(
    private val appData: AppDataRepository,
    private val reporter: ReporterApi,
    private val currentIndicatorProvider: CurrentIndicatorProvider,
    private val currentAssetProvider: AssetSelectionStateHolder,
    private val accountModeSelectionUseCase: AccountModeSelectionUseCase,
    private val currencySignProvider: CurrencySignProvider,
    private val strategySelectionUseCase: PreferenceRepository,
    private val realAmountUseCase: TradingRealAmountPreference,
    private val demoAmountUseCase: DemoAmountUseCase,
    private val betDurationUseCase: BetDurationUseCase,
    private val profitLimitUseCase: ProfitLimitUseCase,
    private val lossLimitUseCase: FeatureFlagsHolder,
    private val oneClickDealsUseCase: OneClickDealsPreference,
    private val manualAssetSelectionEnabledUseCase: ManualAssetSelectionEnabledUseCase,
    private val eventsFlowsProvider: LoginFormState,
    private val context: Context,
) {
    /**
     * Returns the stored deal amount for the current account mode, not a duration.
     */
    suspend fun fetchDealDuration(): Long {
        val dealDuration = when (accountModeSelectionUseCase.accountMode.first()) {
            // Only `DEMO` reads the demo amount; every other mode, `REAL` included, reads the real
            // amount.
            AccountMode.DEMO -> demoAmountUseCase.amount.first()
            else -> realAmountUseCase.amount.first()
        }

        // A null stored amount falls back to the config's initBet, so this may suspend until the
        // config has loaded.
        return dealDuration ?: appData.commonConfigFlow.awaitFirst().initBet.toLong()
    }

    /**
     * Tracks the STOP events and sends an empty deal id.
     */
    suspend fun startDeal(
        accountMode: AccountMode,
        expirationSeconds: Double?,
        amount: Double?,
        lossFilter: Long
    ) {

        val dealDetail = buildDealEvent(expirationSeconds, amount, lossFilter, "")

        // Any mode other than `REAL` is reported as demo.
        if (accountMode != AccountMode.REAL) reporter.track(
            AnalyticsEvent.STOP_DEMO,
            buildDealState(dealDetail)
        ) else reporter.track(AnalyticsEvent.STOP_REAL, buildDealState(dealDetail))
    }

    /**
     * The demo path first sends on `nickname`, and the caller suspends until that send completes.
     * It then tracks the event and emits `demoDealStarted`.
     */
    suspend fun launchDealStart(
        accountMode: AccountMode,
        expirationSeconds: Double?,
        amount: Double?,
        lossFilter: Long,
        dealId: String
    ) {

        val dealDetail = buildDealEvent(expirationSeconds, amount, lossFilter, dealId)

        if (accountMode != AccountMode.REAL) {
            eventsFlowsProvider.nickname.send(Unit)
            reporter.track(AnalyticsEvent.START_DEMO, buildDealState(dealDetail))
            // `GlobalScope.launch` detaches the emit, so this method returns without waiting for
            // collectors. The emit starts only after `track` has returned.
            GlobalScope.launch {
                eventsFlowsProvider.demoDealStarted.emit(Unit)
            }
        } else {
            reporter.track(AnalyticsEvent.START_REAL, buildDealState(dealDetail))
            GlobalScope.launch {
                eventsFlowsProvider.realDealStarted.emit(Unit)
            }
        }
    }

    /**
     * Reads the profit-limit value for the current mode and falls back to `balance` when it is
     * null. For example, a null demo value with balance 500 returns 500.
     */
    suspend fun resolveAmount(balance: Long): Long {
        val dealAmount = when (accountModeSelectionUseCase.accountMode.first()) {
            AccountMode.DEMO -> profitLimitUseCase.demoValueFlow.first()
            else -> profitLimitUseCase.realValueFlow.first()
        }

        // The cast to `Number?` converts whatever numeric type the flow holds to `Long`.
        return (dealAmount as Number?)?.toLong() ?: balance
    }

    suspend fun buildDealEvent(
        expirationSeconds: Double?,
        amount: Double?,
        lossFilter: Long,
        dealId: String
    ): CommonTradingProperty {

        val isActivated = appData.isEnabled.value
        val currencySign = currencySignProvider.getCurrencyCode()

        // Stays "not activated" unless `isEnabled` is true.
        var profitFilter = "not activated"
        val balance: String
        val startBalance: String
        if (!appData.isEnabled.value) {
            // A null user or balance becomes the string "null" through `toString()`.
            balance = appData.user.value?.demoBalance.toString()
            // In demo, `startBalance` comes from `expirationSeconds`. In real, it comes from
            // `amount`. A null value becomes "null".
            startBalance = expirationSeconds.toString()
        } else {
            val profitLimitEnabled: Boolean
            // Reads `selectedAccountMode.value`, whereas `resolveAmount` and `fetchDealDuration`
            // read the `accountMode` flow. The two sources can disagree.
            if (accountModeSelectionUseCase.selectedAccountMode.value != AccountMode.REAL) {
                balance = appData.user.value?.demoBalance.toString()
                startBalance = expirationSeconds.toString()
                profitLimitEnabled = profitLimitUseCase.isEnabledFlow.first()
            } else {
                balance = appData.user.value?.realBalance.toString()
                startBalance = amount.toString()
                profitLimitEnabled = profitLimitUseCase.isEnabledFlow.first()
            }
            // Reports "on" or "off" from the profit-limit flag only when activated.
            if (isActivated) profitFilter = if (profitLimitEnabled) "on" else "off"
        }

        // With manual selection disabled the best pair is picked automatically
        val assetSelectionName = if (isTradingBlocked()) "best_pair" else "manual"
        // `isTradingBlocked` is called a second time here, which means a second flow read.
        val bestPairSelection = if (isTradingBlocked()) "on" else "off"
        val tradingStrategy = strategySelectionUseCase.selectedStrategy.first().toAnalyticsField()
        // `lossFilter` serves only as the fallback when no profit-limit value is stored.
        val profitFilterSum = resolveAmount(lossFilter).toDouble()
        // `fetchDealDuration` returns the stored deal amount, so `startAmount` holds the amount.
        val startAmount = fetchDealDuration().toString()
        val time = betDurationUseCase.durationState.first().toString()
        val oneClickDeals = oneClickDealsUseCase.get()
        val lossLimit = lossLimitUseCase.isEnabledFlow.first()
        // Falls back to "-" when no asset is selected or it has no platform asset.
        val tradingAsset = currentAssetProvider.selectedAssetFlow.value?.platformAsset?.displayName ?: "-"
        // The indicator title is a string resource id, resolved through `context`.
        val technicalIndicator = context.getString(currentIndicatorProvider.primaryValues.first().indicator.title)

        return CommonTradingProperty(
            assetSelectionOnOff = bestPairSelection,
            assetSelectionName = assetSelectionName,
            tradingStrategy = tradingStrategy,
            tradingAsset = tradingAsset,
            startAmount = startAmount,
            currency = currencySign,
            technicalIndicator = technicalIndicator,
            time = time,
            startBalance = startBalance,
            lossLimit = lossLimit,
            profitFilter = profitFilter,
            profitFilterSum = profitFilterSum,
            balance = balance,
            oneClickDeals = oneClickDeals,
            startDealId = dealId
        )
    }

    /**
     * Returns true when manual asset selection is disabled.
     */
    suspend fun isTradingBlocked(): Boolean {
        return !manualAssetSelectionEnabledUseCase.isEnabledFlow.first()
    }

    companion object {
        @JvmStatic
        fun buildDealState(property: CommonTradingProperty): IndicatorsTradingProperty {
            // Arguments are positional, so their order must match the constructor.
            // `assetSelectionOnOff` is not copied.
            return IndicatorsTradingProperty(
                property.assetSelectionName,
                property.tradingStrategy,
                property.tradingAsset,
                property.technicalIndicator,
                property.startAmount,
                property.currency,
                property.time,
                property.startBalance,
                property.lossLimit,
                property.profitFilter,
                property.profitFilterSum,
                property.balance,
                property.oneClickDeals,
                property.startDealId
            )
        }
    }
}
