/*
 * Builds a coroutine block that raises three reset flags on the form state, then emits true on
 * resetRequests.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal fun flagUpdateBlock(stateHolder: RegisterViewModelBase): suspend CoroutineScope.() -> Unit = {
    val state = stateHolder.formState
    state.shouldClean = true
    state.shouldReset = true
    state.reset = true
    stateHolder.resetRequests.emit(true)
}
