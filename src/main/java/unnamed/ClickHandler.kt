/*
 * Handles clicks for a DuoAuthBaseFragment and picks one of two actions by kind. Each action casts
 * the fragment's view model to DuoAuthViewModel, throwing if it is null, and launches its work in
 * that view model's scope.
 */
package unnamed

import android.view.View

internal class ClickHandler(val owner: DuoAuthBaseFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Kind 0 unregisters the back-press callback before it launches the load.
            0 -> {
                val viewModel = owner.viewModel!! as DuoAuthViewModel
                viewModel.duoAuthCallbacks.callbacks.unregisterOnBackPressed()
                CoroutineLauncher.launch(ScopeProvider.scopeFor(viewModel)) { loadSuspend(viewModel) }
            }
            else -> {
                val viewModel = owner.viewModel!! as DuoAuthViewModel
                // Any other kind makes two separate launches, refresh and pollSession, and only
                // then unregisters the back-press callback.
                CoroutineLauncher.launch(ScopeProvider.scopeFor(viewModel)) { refresh(viewModel) }
                CoroutineLauncher.launch(ScopeProvider.scopeFor(viewModel)) { pollSession(viewModel) }
                viewModel.duoAuthCallbacks.callbacks.unregisterOnBackPressed()
            }
        }
    }
}
