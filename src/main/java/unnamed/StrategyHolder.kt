package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class StrategyHolder(val strategiesProvider: RobotStrategiesViewModel) {
    /**
     * Selections enter through this channel and are combined with the strategies flow, starting
     * from the first card (position 0). The combining lambda's body was lost (R8 merged it):
     * the selection is the card at the selected position, null past the end.
     */
    val selectionFlow = MutableStateFlow(0)
    val strategyFlow: Flow<TradingStrategyUi?> =
        combine(selectionFlow, strategiesProvider.strategiesFlow) { position, strategies -> strategies.getOrNull(position) }

    /** The selected card, as the strategy instruction reads it. */
    val flow: Flow<TradingStrategyUi?> get() = strategyFlow
}
