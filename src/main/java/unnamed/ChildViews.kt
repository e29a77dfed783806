package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/** Child-view lookups of the generated view bindings: the first descendant with the id, or null. */
object ChildViews {
    @JvmStatic
    fun findById(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)

    @JvmStatic
    fun findChildViewById(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
}
