/*
 * Publishes loss-limit and profit-limit states as flows. Each state is recomputed whenever the
 * limit's enabled flag changes, or its demo and real values combined with the account mode, or the
 * balance labels combined with the account mode. Both states build the same balance pipeline and
 * pass the three latest values to calculateLimitState.
 */
package unnamed

import kotlinx.coroutines.flow.combine

class TradingSettingsProvider(
    appData: AppDataRepository,
    val tradingDefaultsProvider: TradingDefaultsProvider,
    accountModeSelectionUseCase: AccountModeSelectionUseCase,
    profitLimitUseCase: ProfitLimitUseCase,
    lossLimitUseCase: FeatureFlagsHolder,
) {
    /**
     * Emits only after all three sources have emitted at least once, then again on every change
     * from any of them.
     */
    val lossLimitState = combine(
        lossLimitUseCase.isEnabledFlow,

        lossLimitUseCase
            .demoValueFlow
            .combineWithAccountMode(
                lossLimitUseCase.realValueFlow,
                accountModeSelectionUseCase,
                appData,
            ),

        appData
            .totalLabel
            .combineWithAccountMode(
                appData.amountLabel,
                accountModeSelectionUseCase,
                appData,
            ),
    ) { isEnabled, limit, balance ->
        tradingDefaultsProvider.calculateLimitState(isEnabled, limit, balance)
    }

    /**
     * Same pipeline as the loss limit, fed by the profit limit's enabled flag and its demo and
     * real values.
     */
    val profitLimitState = combine(
        profitLimitUseCase.isEnabledFlow,

        profitLimitUseCase
            .demoValueFlow
            .combineWithAccountMode(
                profitLimitUseCase.realValueFlow,
                accountModeSelectionUseCase,
                appData,
            ),

        appData
            .totalLabel
            .combineWithAccountMode(
                appData.amountLabel,
                accountModeSelectionUseCase,
                appData,
            ),
    ) { isEnabled, limit, balance ->
        tradingDefaultsProvider.calculateLimitState(isEnabled, limit, balance)
    }
}
