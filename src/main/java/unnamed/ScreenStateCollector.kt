/*
 * Collects the flow into the fragment: a BackPressState passes an enabled, empty back action, a
 * ToolbarVisibilityState passes its toolbar and progress flags, and other values are ignored.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.collectAsScreenState(state: DuoAuthBaseFragment) {
    collect {
        when (it) {
            is BackPressState -> {
                state.handleOnBackPressedVisibility(isEnable = true, doOnBackPressed = {})
            }
            is ToolbarVisibilityState -> {
                state.handleToolbarVisibility(show = it.show, progress = it.showProgress)
            }
        }
    }
}
