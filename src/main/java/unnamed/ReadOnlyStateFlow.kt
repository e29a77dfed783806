package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The read-only view of [state] that a holder hands out while keeping the writable flow
 * (ActivityStateProvider's lifecycle state).
 */
fun <T> StateFlow(state: MutableStateFlow<T>): kotlinx.coroutines.flow.StateFlow<T> = state.asStateFlow()
