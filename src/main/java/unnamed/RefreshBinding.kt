package unnamed

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The views of a refresh action (TutorialSuspendLambda's case 2): the button, disabled and blank
 * while loading, and the progress bar shown meanwhile.
 */
class RefreshBinding(
    private val rootView: View,
    @JvmField val refreshButton: TextView,
    @JvmField val loadingProgressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
