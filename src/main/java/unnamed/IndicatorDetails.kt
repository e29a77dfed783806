package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Where [chartData] stands in the catalogue of each state (kind 14: the indicator whose details
 * RobotIndicatorController.updateIndicator shows); -1 while the catalogue does not list it.
 */
@Suppress("FunctionName")
fun EligibilityFlowCollector(kind: Int, source: Flow<IndicatorsState>, chartData: ChartData): Flow<Int> {
    require(kind == 14) { "No indicator position of kind $kind" }
    return source.map { state -> state.indicators.indexOfFirst { it.imageUrl == chartData.imageUrl } }
}

/**
 * The details selection of RobotIndicatorController (kind 1): the indicator at the shown
 * position of the catalogue; a position the catalogue does not have gives the indicator in use,
 * marked as not existing.
 */
@Suppress("FunctionName")
fun IndicatorCollector(
    controller: RobotIndicatorController,
    continuation: Any?,
    kind: Int,
): suspend (Int, IndicatorsState) -> IndicatorSelection {
    require(kind == 1) { "No indicator details selection of kind $kind" }
    return { position, state ->
        val entry = state.indicators.getOrNull(position)
        IndicatorSelection(
            identifier = (entry ?: state.selected).imageUrl,
            exists = entry != null,
        )
    }
}

/**
 * Whether the current-investment experiment is on for the user (kind 1: RobotIndicatorController,
 * read lazily).
 */
@Suppress("FunctionName")
fun ExperimentsFunction(experimentsProviderApi: ExperimentsProviderApi, kind: Int): () -> Boolean {
    require(kind == 1) { "No experiment read of kind $kind" }
    return { experimentsProviderApi.getExperiment(RobotExperiment.CURRENT_INVESTMENT).enabled }
}

/** The same experiment as the indicator presenter reads it (kind 2). */
@Suppress("FunctionName")
fun ExperimentProviderLambda(experimentsProviderApi: ExperimentsProviderApi, kind: Int): () -> Boolean {
    require(kind == 2) { "No experiment read of kind $kind" }
    return { experimentsProviderApi.getExperiment(RobotExperiment.CURRENT_INVESTMENT).enabled }
}

/**
 * The base of the trading screen's indicator presenters: the asset selector and the picked
 * indicator's preference. A dialog's view model (the indicator selection sheet's): the dialog's
 * callbacks are told when it is dismissed.
 */
abstract class TradingIndicatorBase(
    callbacks: DismissListener,
    val tradingAssetsProvider: TradingAssetSelector,
    val indicatorUseCase: RsiIndicatorState,
) : CallbackDelegatingBase(callbacks)
