/*
 * Runs the first or second action from a confirm dialog's data when one of its buttons is clicked,
 * then closes the dialog if its data sets dismissOnClick.
 */
package unnamed

import android.view.View

class DialogButtonClickListener(
    val dialog: ConfirmDialog,
    val buttonIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Index 0 runs the first action, any other index the second one
        when (buttonIndex) {
            0 -> {
                dialog.dialogData.firstAction.invoke()
                if (dialog.dialogData.dismissOnClick) dialog.dismiss()
            }

            else -> {
                // Any index other than 0, including negative ones, ends up here.
                dialog.dialogData.secondAction.invoke()
                if (dialog.dialogData.dismissOnClick) dialog.dismiss()
            }
        }
    }
}
