/*
 * Inflates the bottom sheet support item layout, attaches it to the parent only when asked, then
 * looks up the required child views one by one. It returns a binding that holds the root
 * ConstraintLayout, button, description, icon and title. The two spacers and the title-icon
 * container must exist but are not kept. If any lookup fails, `id` still holds that view's ID, and
 * its resource name goes into a NullPointerException.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.button.MaterialButton

/** A class that inflates [BottomSheetSupportItemBinding]. */
@Suppress("UNUSED")
object BottomSheetSupportItemInflater :
    Function3<LayoutInflater, @JvmSuppressWildcards ViewGroup?, @JvmSuppressWildcards Boolean, BottomSheetSupportItemBinding> {
    /**
     * Inflates the layout and binds its child views, attaching the root to the parent when requested.
     *
     * @param inflater The LayoutInflater used to inflate the included layout.
     */
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetSupportItemBinding {
        // Passing false here makes inflate return the layout's own root rather than the parent, so
        // attaching is done by hand just below.
        val root = inflater.inflate(R.layout.bottom_sheet_support_item, parent, false)

        if (attachToParent) {
            // If attachToParent is true and parent is null, the `!!` throws here, before any child
            // lookup runs.
            parent!!.addView(root)
        }
        // `id` is set before each lookup, so when a nested check fails it names the first missing
        // view, for example R.id.description when only the button and button spacer were found.
        var id = R.id.button
        val button = ViewBindings.findChildViewById<MaterialButton>(root, id)
        if (button != null) {
            id = R.id.button_spacer
            if (ViewBindings.findChildViewById<Space>(root, id) != null) {
                id = R.id.description
                val description = ViewBindings.findChildViewById<TextView>(root, id)
                if (description != null) {
                    id = R.id.description_spacer
                    if (ViewBindings.findChildViewById<Space>(root, id) != null) {
                        id = R.id.icon
                        val icon = ViewBindings.findChildViewById<ImageView>(root, id)
                        if (icon != null) {
                            // The cast requires the layout root to be a ConstraintLayout; any
                            // other root type throws ClassCastException.
                            val rootLayout = root as ConstraintLayout
                            id = R.id.title
                            val title = ViewBindings.findChildViewById<TextView>(root, id)
                            if (title != null) {
                                id = R.id.title_icon_container
                                if (ViewBindings.findChildViewById<LinearLayout>(root, id) != null) {
                                    return BottomSheetSupportItemBinding(rootLayout, button, description, icon, title)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
