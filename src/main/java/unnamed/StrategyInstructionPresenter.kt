/*
 * Reports an analytics event based on the trading strategy currently held by the strategy holder.
 * applyStrategyInstruction takes the first value of the holder's flow and casts it to
 * TradingStrategyUi. Only the aggressive mode reports an activation-account-show event tagged with
 * the aggressive instruction target, and the other modes report nothing.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class StrategyInstructionPresenter(
    callbacks: ScreenRouterBridge,
    strategyInstructionSelectionProvider: StrategyHolder,
    private val reporter: ReporterApi,
    private val tradingAmplitudeEventsLocalExperiment: LocalExperiment,
    private val strategySelectionUseCase: PreferenceRepository,
) : CallbackDelegatingBase(callbacks) {

    private val strategyInstructionSelectionFlow = strategyInstructionSelectionProvider.flow

    val initialStrategyInstructionSelection: AccountModeFlow = strategyInstructionSelectionFlow

    private suspend fun applyStrategyInstruction() {
        // first() suspends until the flow emits a value, then stops collecting.
        val tradingStrategyUi: StrategyUi? = strategyInstructionSelectionFlow.first()
        val selectedStrategy = tradingStrategyUi as TradingStrategyUi
        when (selectedStrategy.modelStrategy) {
            CalculationMode.AGGRESSIVE -> {
                val event = StrategyInstructionEvent(ChatTarget.AGGRESSIVE_STRATEGY_INSTRUCTION.value)
                reporter.report(AnalyticsEvent.ACTIVATION_ACCOUNT_SHOW, event)
            }

            CalculationMode.CONSERVATIVE -> {}
            CalculationMode.OPTIMAL -> {}
            CalculationMode.FIXED -> {}
            CalculationMode.WITHOUT -> {}
        }
    }
}
