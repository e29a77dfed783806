/*
 * Copies each backPressState value onto the nav icon (true shows Up, false shows Hamburger),
 * suspending while the collection runs.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun BaseRegisterViewModel.fetchCoroutine() {
    val updateNavIcon: (Boolean) -> Unit = { isCancellableTab ->
        btnActions.setNavIcon(navIcon = if (isCancellableTab) Icon.Up else Icon.Hamburger)
    }
    appNav.backPressState.collect(FlowCollector<Boolean> { isCancellableTab ->
        updateNavIcon(isCancellableTab)
    })
}
