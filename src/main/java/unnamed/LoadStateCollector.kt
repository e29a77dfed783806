/*
 * Feeds Ownership values to a BaseRegisterViewModel; NOT_OUR also triggers onEventHandled before
 * emptyResult and resetting emailTextState.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class LoadStateCollector(
        val state: BaseRegisterViewModel
) : FlowCollector<Ownership> {
    override suspend fun emit(data: Ownership) {
        if (data == Ownership.NOT_OUR) {
            state.onEventHandled()
        }
        state.emptyResult()
        state.emailTextState.value = false
    }
}
