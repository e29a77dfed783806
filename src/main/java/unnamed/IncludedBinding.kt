package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding

/** The binding of a layout included into another (its root view), as the including binding holds it. */
class IncludedBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
