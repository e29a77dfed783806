package unnamed

import android.os.Build
import android.view.View

class ScrollRestoreListener(private val owner: FlagHolder)
    : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) {
        // Applies only up to API 27; clearing the flag first limits the reset to one scroll.
        if (owner.handled && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            owner.handled = false
            v.scrollTo(0, oldY)
        }
    }
}

/** The scroll restore listener under the name the robot and account screens give it. */
typealias ScrollChangeListener = ScrollRestoreListener
