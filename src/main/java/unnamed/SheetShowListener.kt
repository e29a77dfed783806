package unnamed

import android.content.DialogInterface
import android.view.View

/**
 * A bottom sheet's show listener (the trade result sheet's, BetResultDialog): once shown, the sheet
 * is expanded (DialogDismissRunnable), posted to [view]'s queue so it runs after the current layout
 * pass. [kind] is passed on as DialogDismissRunnable's size, which it does not read.
 */
class SheetShowListener(private val view: View, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        view.post(DialogDismissRunnable(dialog, kind))
    }
}
