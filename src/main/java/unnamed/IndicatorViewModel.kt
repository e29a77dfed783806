/*
 * Sends one of three events for a chart entry, chosen by whether its image URL differs from the
 * use case's first state value, by the enable flag and by the usage mode.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first

class IndicatorViewModel(private val appData: TokenUseCoordinator, private val indicatorUseCase: RsiIndicatorState) {
    /**
     * With default capacity this is a rendezvous channel, so each send suspends until a receiver
     * takes the event.
     */
    val events = Channel<Any>()
    val sharedEvents = BackPressState(events)

    suspend fun processIndicatorState(captured: ChartData, bool: Boolean) {
        when {
            // A differing entry is processed if enabled or not PRO; a PRO entry while disabled is
            // dismissed.
            captured.differsFromCurrent() -> if (appData.isEnabled.value || captured.usageMode != UsageMode.PRO) {
                indicatorUseCase.process(ProcessingAction(blueprint = captured, isInitial = null))
                events.send(ClearEvent(blueprint = captured))
            } else {
                events.send(DismissEvent(captured))
            }

            else -> {
                events.send(ChangeEvent(bool, captured))
            }
        }
    }

    /**
     * Suspends until the use case's state flow emits once, comparing that first value with this
     * entry's indicator key.
     */
    private suspend fun ChartData.differsFromCurrent(): Boolean {
        return indicatorUseCase.observeState().first() != imageUrl
    }
}
