/*
 * Turns a flow of selection states into a flow of item lists. Each incoming state picks one of
 * four config lists, chosen by stateIndex and by the state's type, and that list is passed on to
 * the wrapped collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.collections.emptyList

class ListSelector(
    private val collector: FlowCollector<Any?>,
    private val config: JsonConfig,
    val stateIndex: Int,
) : FlowCollector<SelectionState> {
    override suspend fun emit(value: SelectionState) {
        // stateIndex 0 picks the first pair of lists from the config, any other value the second pair
        val selected = when (stateIndex) {
            0 -> when (value) {
                is PrimarySelectionState -> config.primaryItems
                is JsonObjectType -> config.secondaryItems
                else -> emptyList<Any?>()
            }
            else -> when (value) {
                is PrimarySelectionState -> config.otherPrimaryItems
                is JsonObjectType -> config.otherSecondaryItems
                else -> emptyList<Any?>()
            }
        }
        // A state of any other type still emits, sending an empty list rather than nothing.
        collector.emit(selected)
    }
}
