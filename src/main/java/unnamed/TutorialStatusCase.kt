package unnamed

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** TutorialSuspendLambda case 8's status line: the one text it colours by the state's sign. */
class StatusBinding(
    private val rootView: View,
    @JvmField val statusText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
