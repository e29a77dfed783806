/*
 * When run, switches the dialog's bottom sheet behavior to the fully expanded state.
 */
package unnamed

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDismissRunnable(val dialog: DialogInterface, val size: Int) : Runnable {

    override fun run() {
        // The cast throws ClassCastException for any dialog that is not a BottomSheetDialog.
        val behavior = (dialog as BottomSheetDialog).behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
