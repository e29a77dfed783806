/*
 * Click listener that runs one of an ActionDialog's two actions and then dismisses it; actionType
 * 0 picks primary, any other value secondary.
 */
package unnamed

import android.view.View

class DialogClickListener4(
    private val  dialog: ActionDialog,
    private val actionType: Int
) :View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                dialog.dialogData.primaryAction.invoke()
                dialog.dismiss()
            }
            else -> {
                dialog.dialogData.secondaryAction.invoke()
                dialog.dismiss()
            }
        }
    }
}
