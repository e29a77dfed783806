/*
 * Plays two MotionLayout transitions in a fixed order, with a delay before each one, and only
 * after both lets the dialog be dismissed.
 */
package unnamed

import android.app.Dialog
import kotlinx.coroutines.delay

class ProfitLimitDialogAnimator(private val binding: MotionViewHolder, private val dialogFragment: ProfitLimitWithActivationDialog) {
    suspend fun animate() {
        delay(ProfitLimitWithActivationDialog.longDelay)
        binding.profitLimitWithActivationDialogMotionLayout.setTransition(R.id.transition_set1_to_set2)
        // The next delay and transition begin only after awaitTransitionEnd returns.
        binding.profitLimitWithActivationDialogMotionLayout.awaitTransitionEnd()
        delay(ProfitLimitWithActivationDialog.shortDelay)
        binding.profitLimitWithActivationDialogMotionLayout.setTransition(R.id.transition_set2_to_set3)
        binding.profitLimitWithActivationDialogMotionLayout.awaitTransitionEnd()
        // Dismissal stays blocked until both transitions have been awaited.
        dialogFragment.isCancelable = true
        // The dialog may be null; then only isCancelable is changed.
        val dialog: Dialog? = dialogFragment.dialog
        dialog?.setCanceledOnTouchOutside(true)
    }
}
