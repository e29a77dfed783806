/*
 * Acts as a FlowCollector whose emit routes each value by kind: 0 renders a UiState, 1 re-reads
 * selectionState and clears isRefreshing, and any other kind submits a ListSnapshot of loaded
 * items plus history entries.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the values of three flows collected by [fragment]; [kind] picks the handler.
 */
class StageActionInvoker(
    scope: CoroutineScope,
    val fragment: BaseInvestmentFragment,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Each cast throws ClassCastException when the value's type does not match kind.
            0 -> fragment.renderUiState(value as UiState)
            1 -> {
                value as Boolean
                fragment.selectionState = fragment.readSelectionState()
                (fragment.screenModel!! as InvestmentScreenModel).isRefreshing.value = false
            }
            else -> {
                val event = value as ListEvent
                // Any other ListEvent type is dropped with no effect.
                if (event is ListLoaded) {
                    fragment.listAdapter.submit(
                        ListSnapshot(
                            event.items,
                            ((fragment.screenModel!! as InvestmentScreenModel).history as HistoryStore).entries,
                        )
                    )
                }
            }
        }
    }
}
