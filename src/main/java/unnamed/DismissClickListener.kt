/*
 * Dismisses the profit-limit popup on click, then runs the primary action for index 0 or the
 * secondary action for any other index.
 */
package unnamed

import android.view.View

internal class DismissClickListener(
    private val dialog: ProfitLimitPopupDialog,
    private val clickActions: ClickActions,
    private val clickIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickIndex) {
            0 -> {
                dialog.dismiss()
                clickActions.primaryAction()
            }

            else -> {
                dialog.dismiss()
                clickActions.secondaryAction()
            }
        }
    }
}
