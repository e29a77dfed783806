/*
 * Inflates the wins-in-row dialog layout and wraps it in a WinsInRowDialogBinding, exposed as a
 * three-argument function reference to that binding's inflate. invoke casts its untyped arguments,
 * inflates the layout without attaching it, and adds the root to the parent when asked. It then
 * looks up the required child views one after another by ID. The first lookup that fails ends the
 * chain, and its ID becomes a resource name in a NullPointerException; the binding is built only
 * when every view is found.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.Function3

/**
 * Arity 3 and the JVM signature string describe inflate(LayoutInflater, ViewGroup, Boolean)
 * returning the binding, which matches the three Any? parameters of invoke.
 */
public object WinsInRowDialogInflater : FunctionReferenceImpl(3, WinsInRowDialogBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/base/feature/robot/databinding/WinsInRowDialogBinding;", 0), Function3<Any?, Any?, Any?, Any?> {

    /**
     * A wrong argument type fails with ClassCastException at these casts; parent may be null only
     * when attachToParent is false, since the attach step dereferences it with !!.
     */
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): WinsInRowDialogBinding {
        val inflater = p1 as LayoutInflater
        val parent = p2 as ViewGroup?
        val attachToParent = p3 as Boolean
        // Passing false and adding the root by hand keeps the returned view as the inflated root
        // itself rather than the parent, so it can be cast to MotionLayout below.
        val root: View = inflater.inflate(LayoutIds7.wins_in_row_dialog, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // id of the view looked up last, reported if it is missing
        var id: Int = ResourceIds3.profit_limit_with_activation_dialog_active_button
        // Each lookup runs only if the previous view was found, so when control leaves the nest,
        // id holds the first missing view's ID. For example, if amount is absent, id is still the
        // amount ID when the error message is built.
        val activeButton: MaterialButton? =
            ViewBindings.findChildViewById<View>(root, id) as MaterialButton?
        if (activeButton != null) {
            id = ResourceIds3.profit_limit_with_activation_dialog_amount
            val amount: TextView? =
                ViewBindings.findChildViewById<View>(root, id) as TextView?
            if (amount != null) {
                id = ResourceIds3.profit_limit_with_activation_dialog_bet_warning
                val betWarning: ImageView? =
                    ViewBindings.findChildViewById<View>(root, id) as ImageView?
                if (betWarning != null) {
                    id = ResourceIds3.profit_limit_with_activation_dialog_cup
                    val cup: ImageView? =
                        ViewBindings.findChildViewById<View>(root, id) as ImageView?
                    if (cup != null) {
                        id = ResourceIds3.profit_limit_with_activation_dialog_description
                        val description: TextView? =
                            ViewBindings.findChildViewById<View>(root, id) as TextView?
                        if (description != null) {
                            id = ResourceIds3.profit_limit_with_activation_dialog_guideline
                            val guideline: Guideline? =
                                ViewBindings.findChildViewById<View>(root, id) as Guideline?
                            if (guideline != null) {
                                id = ResourceIds3.profit_limit_with_activation_dialog_infinity
                                val infinity: TextView? =
                                    ViewBindings.findChildViewById<View>(root, id) as TextView?
                                if (infinity != null) {
                                    // The root is used directly rather than looked up; if the
                                    // layout root is not a MotionLayout, this throws
                                    // ClassCastException instead of the missing-view error.
                                    val motionLayout: MotionLayout = root as MotionLayout
                                    id = ResourceIds3.profit_limit_with_activation_dialog_passive_button
                                    val passiveButton: MaterialButton? =
                                        ViewBindings.findChildViewById<View>(root, id) as MaterialButton?
                                    if (passiveButton != null) {
                                        id = ResourceIds3.profit_limit_with_activation_dialog_progress_bar
                                        val progressBar: ProgressBar? =
                                            ViewBindings.findChildViewById<View>(root, id) as ProgressBar?
                                        if (progressBar != null) {
                                            id = ResourceIds3.profit_limit_with_activation_dialog_title
                                            val title: TextView? =
                                                ViewBindings.findChildViewById<View>(root, id) as TextView?
                                            if (title != null) {
                                                // The root is passed twice, and betWarning,
                                                // guideline, infinity and progressBar are only
                                                // checked for presence, not passed to the binding.
                                                return WinsInRowDialogBinding(
                                                    motionLayout,
                                                    activeButton,
                                                    amount,
                                                    cup,
                                                    description,
                                                    motionLayout,
                                                    passiveButton,
                                                    title
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that view's ID into its
        // full resource name for the message.
        val missingId: String = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

}
