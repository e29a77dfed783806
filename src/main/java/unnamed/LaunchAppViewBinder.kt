/*
 * Inflates the launch-app layout and binds three required child views into an ItemCardBinding that
 * is held until clear(). inflate looks them up in order (progress text, progress image, title) and
 * returns the root ConstraintLayout. The first view it cannot find aborts the call with a
 * NullPointerException that names that view's resource.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

class LaunchAppViewBinder : ScreenViewBinder {
    /**
     * Null before inflate and after clear; set only when all three views were found.
     */
    var binding: ItemCardBinding? = null
    override fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_launch_app, viewGroup, false)
        // id is reassigned before each lookup, so on failure it still names the view that was
        // missing.
        var id = R.id.progress_inner_text
        val progressInnerText = ViewBindings.findChildViewById(view, id) as TextView?
        if (progressInnerText != null) {
            id = R.id.progress_layout
            val progressLayout = ViewBindings.findChildViewById(view, id) as AppCompatImageView?
            if (progressLayout != null) {
                id = R.id.title_launch_App
                val titleLaunchApp = ViewBindings.findChildViewById(view, id) as TextView?
                if (titleLaunchApp != null) {
                    // The cast throws ClassCastException if the layout's root is not a
                    // ConstraintLayout.
                    val viewBinding = ItemCardBinding(view as ConstraintLayout, progressInnerText as View, progressLayout, titleLaunchApp, 12)
                    binding = viewBinding
                    val root: ConstraintLayout = viewBinding.constraintLayout
                    return root
                }
            }
        }
        // Reached only when a lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Drops the binding so the inflated views are no longer referenced.
     */
    override fun clear() {
        binding = null
    }

}
