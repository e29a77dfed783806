/*
 * Builds the bet-amount calculator for a trading asset from the selected strategy mode, the
 * account's minimum and default amounts, and the asset's payout percent. computeStrategyResult
 * reads the mode and amounts from the providers. It then hands them to buildCalculator, which
 * resolves the percent and wraps the chosen strategy in a DelegatingBetCalculator. Each call
 * builds a new calculator.
 */
package unnamed

import com.api.core.backend.repositories.assets.models.AssetTime
import unnamed.FlowOps.firstValue

class StrategyAmountCalculator(
        private val currentStartAmountProvider: AmountLimitProvider,
        private val timeSelectionsProvider: PreferredItemFinder,
        val strategySelectionUseCase: StrategySelectionProvider
) {

    suspend fun resolvePercent(tradingAsset: TradingAsset): Int {
        val timeSelection = timeSelectionsProvider.getPreferredItem()
        // The preferred time selection decides whose profit is read: the binary availability when
        // isBinary is true, the turbo one otherwise.
        val percentValue = if (timeSelection.isBinary) {
            tradingAsset.platformAsset.getTimeAvailability(AssetTime.Binary).profit
        } else {
            tradingAsset.platformAsset.getTimeAvailability(AssetTime.Turbo).profit
        }
        // Throws IllegalStateException when the chosen availability has no profit, so no
        // calculator is built without a percent.
        return checkNotNull(percentValue) { "Percent value for asset should be set" }
    }

    suspend fun computeStrategyResult(tradingAsset: TradingAsset): BetCalculator {
        // firstValue takes one value from the strategy config instead of observing later changes.
        val mode = firstValue(strategySelectionUseCase.getStrategyConfig())
        val accountMode = currentStartAmountProvider.accountModeSelectionUseCase.mode.value
        // The minimum depends on the account mode's value at call time.
        val minAmount = currentStartAmountProvider.getMinAmount(accountMode).toInt()
        val defaultAmount = currentStartAmountProvider.getDefaultAmount().toInt()
        return buildCalculator(
                currentStrategyMode = mode,
                minAmount = minAmount,
                defaultAmount = defaultAmount,
                tradingAsset = tradingAsset
        )
    }

    /** The robot run's amount strategy for [tradingAsset] (the chosen strategy's calculator). */
    suspend fun getStrategy(tradingAsset: TradingAsset): BetCalculator = computeStrategyResult(tradingAsset)

    suspend fun buildCalculator(
            currentStrategyMode: CalculationMode,
            minAmount: Int,
            defaultAmount: Int,
            tradingAsset: TradingAsset
    ): BetCalculator {
        val percent = resolvePercent(tradingAsset)
        val percentage = percent.toPercentage()
        val calculator = DelegatingBetCalculator()
        // Each strategy receives the wrapper in its constructor, so the wrapper must exist before
        // the strategy is created and linked back through setCalculator.
        calculator.setCalculator(when (currentStrategyMode) {
            // WITHOUT and FIXED share one fixed-size calculator built from minAmount only, so
            // defaultAmount and percent go unused here.
            CalculationMode.WITHOUT, CalculationMode.FIXED -> FixedSizeBetCalculator(minAmount, calculator)
            CalculationMode.OPTIMAL -> OptimalCalculator(minAmount, defaultAmount, percentage, calculator, 1, 0)
            // AGGRESSIVE differs from OPTIMAL only in the fifth argument, 0 instead of 1.
            CalculationMode.AGGRESSIVE -> OptimalCalculator(minAmount, defaultAmount, percentage, calculator, 0, 0)
            CalculationMode.CONSERVATIVE -> LabouchereStrategy(minAmount, defaultAmount, percentage, calculator)
        })
        // Callers receive the wrapper, not the concrete strategy.
        return calculator
    }
}

/**
 * The strategy's amounts under the name the trading coordinator and the robot give it (the
 * component hands a StrategyAmountCalculator where TradingStateCoordinator takes it).
 */
typealias CurrentStrategyProvider = StrategyAmountCalculator
