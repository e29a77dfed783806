/*
 * Defers a TaskRunnable built from the shown dialog and its fragment onto the view's message
 * queue.
 */
package unnamed

import android.content.DialogInterface
import android.view.View

class DialogShowListener(@JvmField val view: View, @JvmField val fragment: WindowAnimationDialogFragment) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        view.post(TaskRunnable(13, di, fragment))
    }
}
