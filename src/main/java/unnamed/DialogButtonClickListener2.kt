package unnamed

import android.view.View

internal class DialogButtonClickListener2(
  private val dialog: AlertDialogContent,
  private val buttonId: Int,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    // 0 is the positive button, anything else the negative one.
    when (buttonId) {
      0 -> {
        // The callback runs before dismiss, so it sees the dialog still showing.
        dialog.dialogData.onPositive()
        dialog.dismiss()
      }
      else -> {
        dialog.dialogData.onNegative()
        dialog.dismiss()
      }
    }
  }
}
