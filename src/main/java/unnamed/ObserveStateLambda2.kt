/*
 * Reads the view model's state once and, only if it is SHOW, emits a StateEvent with null data.
 */
package unnamed

import kotlinx.coroutines.flow.first

internal class ObserveStateLambda2(
    private val owner: CoroutineScope2,
) {
    suspend fun observeState() {
        val state = owner.viewModel.stateFlow.first()
        if (state == State.SHOW) {
            owner.viewModel.emit(StateEvent(data = null))
        }
    }
}
