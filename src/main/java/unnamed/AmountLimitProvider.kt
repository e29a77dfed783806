package unnamed

import kotlinx.coroutines.flow.first

/** Resolves trade amounts for the demo and real accounts from the user's balances and the current rates. */
class AmountLimitProvider(
    private val appData: TokenUseCoordinator,
    val accountModeSelectionUseCase: AccountModeSelectionUseCase,
    private val realAmountUseCaseApi: TradingRealAmountPreference,
    private val demoAmountUseCaseApi: DemoAmountUseCase,
    private val tradingDefaultsProvider: AbstractRateProvider,
) {

    /** Max deal amount of the relevant account (demo or real), or 1000 when no currency info is known. */
    suspend fun getDefaultAmount(): Long {
        val mode = accountModeSelectionUseCase.modeFlow().first()
        val currentCurrencyInfo = if (mode == AccountMode.DEMO) {
            appData.refundFlow.value
        } else {
            appData.historyFlow.value
        }
        return currentCurrencyInfo?.maxDealAmount ?: 1000L
    }

    /**
     * A stored amount for the mode wins; only when it is null does the larger of the base and mode
     * rate apply. The result is then capped at the balance of that mode.
     */
    suspend fun getMinAmount(mode: AccountMode): Long {
        var amount = if (mode != AccountMode.DEMO) {
            realAmountUseCaseApi.amountFlow().first()
        } else {
            demoAmountUseCaseApi.amountFlow().first()
        } ?: getLimitedAmount(mode)
        val currentUser = appData.sessionFlow.value
        if (currentUser != null) {
            val currentBalance = if (mode == AccountMode.DEMO) currentUser.demoBalance else currentUser.realBalance
            // A zero balance means no cap is applied.
            if (currentBalance != 0.0 && amount > currentBalance.toLong()) {
                // The balance is truncated, so 250.9 caps an amount of 300 at 250. A smaller
                // amount is left as it is.
                amount = currentBalance.toLong()
            }
        }
        return amount
    }

    /** The start amount of the robot's first bet in [mode] (its minimum amount). */
    suspend fun getStartAmount(mode: AccountMode): Long = getMinAmount(mode)

    /** The start amount shown for the demo account (or the real one), as a decimal string. */
    suspend fun getFor(demo: Boolean): String =
        getMinAmount(if (demo) AccountMode.DEMO else AccountMode.REAL).toDouble().toString()

    /** Larger of the base rate and the rate for the current account mode. */
    suspend fun getLimitedAmount(): Long = getLimitedAmount(accountModeSelectionUseCase.modeFlow().first())

    /** Larger of the base rate and the rate for [mode]. */
    suspend fun getLimitedAmount(mode: AccountMode): Long {
        val baseAmount = AbstractRateProvider.fetchBaseRate(tradingDefaultsProvider)
        val amount = tradingDefaultsProvider.resolveRate(mode)
        // For example, a base of 5.0 and a mode rate of 8.0 give 8.
        val increaseAmount = if (baseAmount < amount) amount else baseAmount
        return increaseAmount.toLong()
    }
}

/** The start amounts, under the name the robot and the start amount screen give them. */
typealias CurrentStartAmountProvider = AmountLimitProvider
