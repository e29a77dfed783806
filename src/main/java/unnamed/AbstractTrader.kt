/*
 * Derives this trader's state flow in init: the selector's instruction flow, with consecutive
 * repeats dropped, goes through getBalance with the panel's bet history and active flag, packed as
 * Triples, then through forInstruction.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

abstract class AbstractTrader(
    assetsProvider: TradingAssetSelector,
    trader: TradingPanelViewModel
) {
    val sink: StateSink
    val state: Flow<*>

    init {
        val dematerializedAssetInstruction = assetsProvider.danteInstruction
            .distinctUntilChanged()
        val betState = trader.betHistory
            .stateIn(CoroutineDispatchers, DispatcherSet.cancelHandle, null)

        val balance = dematerializedAssetInstruction.getBalance(
            betState,
            trader.activeFlag
        ) { assets, bets, active -> Triple(assets, bets, active) }

        // Prepare event sink for state
        state = balance.forInstruction()
        // Built after state is assigned, since the sink takes that flow as an argument.
        sink = StateSink(state, this)
    }

}
