/*
 * Inflates the rate-app dialog layout, attaches it to the parent if asked, and checks that six
 * required child views exist before building a RateAppDialogBinding. It serves as a three-argument
 * function taking the inflater, the parent and the attach flag. A missing view ends in a
 * NullPointerException that names that view's resource.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.base.feature.alertdialog.screen.StarViewGroup

object RateAppDialogBindingFactory : FunctionReferenceAdapter(
    3,
    RateAppDialogBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/base/feature/alertdialog/databinding/RateAppDialogBinding;",
    0
), TriFunction<LayoutInflater, ViewGroup?, Boolean, RateAppDialogBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RateAppDialogBinding {
        // Inflation never attaches the view itself; attaching is done by addView below, so the
        // returned view is the inflated layout's root.
        val view = inflater.inflate(LayoutIds.rate_app_dialog, parent, false)
        if (attachToParent) {
            // A null parent with attachToParent set to true throws here, before any child view is
            // checked.
            parent!!.addView(view)
        }

        // Required child views are looked up in turn; id keeps the last one tried so the error can name it.
        var id = ViewIds.active_btn
        val activeButton = ChildViewLookup.findChildViewById(view, id) as Button?
        if (activeButton != null) {
            id = ViewIds.close_icon
            val closeIcon = ChildViewLookup.findChildViewById(view, id) as ImageView?
            if (closeIcon != null) {
                id = ViewIds.icon
                // The icon, subtitle and title are only checked for presence; the binding keeps
                // the root, the button, the close icon and the star container.
                if ((ChildViewLookup.findChildViewById(view, id) as ImageView?) != null) {
                    // The layout root must be a ConstraintLayout, otherwise this cast throws.
                    val rootLayout = view as ConstraintLayout
                    id = ViewIds.star_container
                    val starContainer = ChildViewLookup.findChildViewById(view, id) as StarViewGroup?
                    if (starContainer != null) {
                        id = ViewIds.subtitle
                        if ((ChildViewLookup.findChildViewById(view, id) as TextView?) != null) {
                            id = ViewIds.title
                            if ((ChildViewLookup.findChildViewById(view, id) as TextView?) != null) {
                                return RateAppDialogBinding(rootLayout, activeButton, closeIcon, starContainer)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails, so id holds the id of the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
