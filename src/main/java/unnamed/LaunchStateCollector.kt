/*
 * Turns upstream values into ButtonModelState emissions for a LaunchViewModel. Label 0 reads each
 * value as a DepositResult and updates the view model's navigation, error and progress state. It
 * then emits the pending action, enabled only when deposit navigation is on and the result equals
 * the next step. Labels 1 and 2 emit the pending action unchanged, and any other label sets
 * enabled from the Boolean.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class LaunchStateCollector(
    @JvmField val collector: FlowCollector<ButtonModelState>,
    @JvmField val state: LaunchViewModel,
    @JvmField val label: Int,
) : FlowCollector<Any> {

    // label selects which upstream value is turned into the button state
    override suspend fun emit(value: Any) {
        when (label) {
            0 -> {
                val depositResult = value as DepositResult
                state.isNavigationPending = depositResult.replaceCurrentScreen
                // A null targetAccountId leaves errorState at its previous value.
                depositResult.targetAccountId?.let { accountType ->
                    state.errorState.value = accountType.toInt()
                }

                state.progressState.value = depositResult.selectorType

                val stateValue = state.pendingActionOrDefault.apply {
                    enabled = state.events.depositNavigation.value &&
                            depositResult == state.screens.onNextStep()
                }

                collector.emit(stateValue)
            }
            1 -> {
                // The cast only checks the type, since the Boolean is never used; a non-Boolean
                // throws ClassCastException.
                value as Boolean
                val stateValue = state.pendingActionOrDefault
                collector.emit(stateValue)
            }
            2 -> {
                value as Boolean
                val stateValue = state.pendingActionOrDefault
                collector.emit(stateValue)
            }
            else -> {
                val isEnabled = value as Boolean
                val stateValue = state.pendingActionOrDefault.apply {
                    enabled = isEnabled
                }
                collector.emit(stateValue)
            }
        }
    }
}
