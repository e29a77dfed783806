package unnamed

import kotlinx.coroutines.flow.first

class TradingLimitChecker(
    private val tradingDefaultsProvider: TradingDefaultsProvider,
    private val accountModeSelectionUseCase: AccountModeSelectionUseCase,
    private val profitLimitUseCase: ProfitLimitUseCase
) : TradingLimitCheck() {

    override suspend fun isWithinLimit(params: StopCheckInput): Boolean {
        // True when the threshold reaches or passes the limit: a threshold of 500 against a limit
        // of 500 gives true, and with the limit disabled only Long.MAX_VALUE qualifies.
        return params.threshold >= resolveProfitLimit()
    }

    override suspend fun resolveProfitLimit(): Long {
        val enabled = profitLimitUseCase.limitEnabled.first()
        // A disabled limit never caps the threshold
        return if (!enabled) Long.MAX_VALUE else resolveDefaultLimit()
    }

    private suspend fun resolveDefaultLimit(): Long {
        // Reads only the first emitted mode, and every mode other than DEMO uses the real-account
        // limits.
        return when (accountModeSelectionUseCase.observeMode().first()) {
            // A stored limit wins, and the provider's rate, converted with toLong(), is used only
            // when that limit is null.
            AccountMode.DEMO -> profitLimitUseCase.demoLimits.first()
                ?: tradingDefaultsProvider.fetchRate(AccountMode.DEMO).toLong()

            else -> profitLimitUseCase.realLimits.first()
                ?: tradingDefaultsProvider.fetchRate(AccountMode.REAL).toLong()
        }
    }
}
