/*
 * Click handler for the profit limit dialog: kind 0 dismisses the dialog and then confirms, and
 * any other kind dismisses it and then cancels.
 */
package unnamed

import android.view.View

class ProfitLimitDialogClickListener(
    val dialog: ProfitLimitWithActivationDialog,
    val data: ClickActions,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                data.onConfirm()
            }
            else -> {
                dialog.dismiss()
                data.onCancel()
            }
        }
    }
}
