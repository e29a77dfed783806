/*
 * Returns early unless the view model decides to launch a deposit. Otherwise it flags the web game
 * for reset, restarts a 5-second timer that shows the remove-worker dialog, dismisses the tracked
 * dialogs and starts one reload.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun GameFragment.dismissDialogs() {
    val shouldLaunchDeposit = viewModel.launchDeposit(requireContext())

    if (!shouldLaunchDeposit) return

    gameState.resetWebGame.value = true
    // Cancelling first keeps a single pending timer.
    showMinimizedCallback?.cancel()
    showMinimizedCallback = lifecycleScope.launch {
        delay(5000L)
        viewModel.showRemoveWorkerDialog()
    }
    viewModel.showAlertDialogUseCase
        .dialogs
        .filter { (it as BaseBindingDialogFragment).isShownOrDismissed }
        .forEach {
            val dialog = it as BaseBindingDialogFragment
            dialog.dismiss()
            dialog.isShownOrDismissed = false
        }

    if (!isLoading) {
        isLoading = true
        reloadAndShowSpinner()
        hide(progressHolder.progressView())
    }
}
