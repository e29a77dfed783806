/*
 * Runs one of several WebViewFragment callbacks, picked by caseIndex. Case 0 returns the
 * fragment's view-model factory. Every other index runs a side-effecting action and yields Unit.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Several WebViewFragment callbacks share this class; caseIndex selects which one runs.
class ActionFunction(private val owner: WebViewFragment, private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (caseIndex) {
            0 -> owner.viewModelFactory
            else -> runAction()
        }

    fun runAction() {
        val owner = owner

        when (caseIndex) {
            // Case 1 reloads the content from a coroutine tied to the fragment's lifecycle.
            1 -> owner.lifecycleScope.launch {
                owner.reloadContent()
            }
            // Case 2 acts as a back handler. A true events state is only cleared; otherwise
            // platformResize is disabled, a coroutine restores it, and the default back action
            // runs.
            2 -> if (owner.events.state.value) {
                owner.events.state.value = false
            } else {
                val bindingProvider7 = owner.bindingProvider7
                with(bindingProvider7) { platformResize.isEnabled = false }
                owner.lifecycleScope.launch {
                    owner.restorePlatformResize(bindingProvider7)
                }
                owner.activityOnBackPressedProvider.defaultOnBackPressed.invoke()
            }
            else -> with(owner.viewModel!! as DepositScreenVisibilityUseCase) {
                // Any other index casts the view model, which throws if it is null or not a
                // DepositScreenVisibilityUseCase, then starts the chart off the main thread.
                viewModelScope.launch(Dispatchers.Default) {
                    startChart()
                }
            }
        }
    }
}
