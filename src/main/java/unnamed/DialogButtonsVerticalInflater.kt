/*
 * Inflates the vertical dialog-buttons layout and wraps its views in a
 * FragmentDefaultDialogButtonsVerticalBinding, acting as a three-argument function reference to
 * the binding's inflate. invoke casts its untyped arguments, inflates without attaching, and adds
 * the view to the parent only when asked. It then looks up each required child in a fixed order,
 * and the first one not found aborts with an exception naming its id.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.ybq.android.spinkit.SpinKitView

@Suppress("ClassName")
object DialogButtonsVerticalInflater : FunctionReferenceBase(
    3,
    FragmentDefaultDialogButtonsVerticalBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/base/feature/alertdialog/databinding/FragmentDefaultDialogButtonsVerticalBinding;",
    0
), TriFunction {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        val inflater = p0 as LayoutInflater
        val group = p1 as ViewGroup?
        val attachToParent = p2 as Boolean
        // Inflating with attachToRoot false returns the layout root itself, so the
        // ConstraintLayout cast below applies to that root.
        val view = inflater.inflate(Layouts.fragment_default_dialog_buttons_vertical, group, false)
        if (attachToParent) {
            // group must be non-null whenever attachToParent is true, otherwise the !! throws.
            group!!.addView(view)
        }
        // id of the view looked up last; reported when a required view is missing
        var id = ViewIds.active_btn
        run {
            val activeBtn = ViewBindings.findChildViewById(view, id) as Button? ?: return@run
            id = ViewIds.active_btn_layout
            val activeBtnLayout = ViewBindings.findChildViewById(view, id) as FrameLayout? ?: return@run
            id = ViewIds.button_view
            // button_view, progress_circular and spacer are only checked for presence and are not
            // passed into the binding.
            ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = ViewIds.icon
            val icon = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            val root = view as ConstraintLayout
            id = ViewIds.passive_btn
            val passiveBtn = ViewBindings.findChildViewById(view, id) as Button? ?: return@run
            id = ViewIds.progress_circular
            ViewBindings.findChildViewById(view, id) as SpinKitView? ?: return@run
            id = ViewIds.spacer
            ViewBindings.findChildViewById(view, id) as Space? ?: return@run
            id = ViewIds.subtitle
            val subtitle = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = ViewIds.title
            val title = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            return FragmentDefaultDialogButtonsVerticalBinding(
                root, activeBtn, activeBtnLayout, icon, passiveBtn, subtitle, title
            )
        }
        // Reached only when a lookup returned null; id still holds that lookup's id, so a missing
        // icon reports ViewIds.icon.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
