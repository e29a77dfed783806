/*
 * With params, it creates a ClickCallback overlay configured with them; with null params, it
 * dismisses ClickCallback overlays already attached to the activity window.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

class OverlayAttacher(val context: Context, params: OverlayParams?) {

    var overlay: ClickCallback? = null

    init {
        if (params == null) {
            removeExistingOverlay()
        } else {
            overlay = ClickCallback(context)
            overlay?.params = params

        }
    }

    fun removeExistingOverlay() {
        // Requires the context to be an Activity, or the cast throws ClassCastException.
        val rootView = (context as Activity).window.decorView as ViewGroup
        val parentLayout = rootView.findViewById<ViewGroup>(android.R.id.content)
        // Searches the decor view and then the content layout, dismissing only the first
        // ClickCallback in each, so up to two overlays close.
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i)

            if (view is ClickCallback) {
                view.dismiss(null)
                break
            }
        }
        for (i in 0 until parentLayout!!.childCount) {
            val view = parentLayout.getChildAt(i)

            if (view is ClickCallback) {
                view.dismiss(null)
                break
            }
        }
    }
}
