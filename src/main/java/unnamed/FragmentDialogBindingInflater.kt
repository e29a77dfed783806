/*
 * Builds a FragmentDialogBinding from the fragment_dialog layout and exposes that builder as a
 * three-argument function. invoke inflates the layout unattached, optionally adds it to the
 * parent, then checks each required child id in a fixed order, keeping the last id tried in one
 * variable. Only when every lookup succeeds is the binding returned; otherwise the nested checks
 * fall through to an error naming the first absent view.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton

/**
 * The arity 3 and the JVM signature string passed to the adapter describe the static inflate
 * method that invoke implements.
 */
object FragmentDialogBindingInflater : FunctionReferenceAdapter(3, FragmentDialogBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/base/feature/alertdialog/databinding/FragmentDialogBinding;", 0), TriFunction<LayoutInflater, ViewGroup?, Boolean, FragmentDialogBinding> {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): FragmentDialogBinding {
        // Inflated with attachToRoot false so the returned view is the layout's own root;
        // attaching is done explicitly below.
        val view = p0.inflate(LayoutIds.fragment_dialog, p1, false)
        if (p2) {
            // When p2 is true, p1 must be non-null; a null parent here throws before any child
            // lookup.
            p1!!.addView(view)
        }
        // Every required child view is looked up; the id of the first missing one is reported
        var id = ViewIds.active_btn
        val activeBtn = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (activeBtn != null) {
            id = ViewIds.active_btn_layout
            val activeBtnLayout = ViewBindings.findChildViewById<FrameLayout>(view, id)
            if (activeBtnLayout != null) {
                id = ViewIds.button_view
                // button_view, close_icon, progress_circular, spacer and text_view are only
                // checked for presence and are not stored in the binding.
                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                    id = ViewIds.close_icon
                    if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                        id = ViewIds.icon
                        val icon = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (icon != null) {
                            // The layout root must be a ConstraintLayout; any other type fails
                            // this cast.
                            val root = view as ConstraintLayout
                            id = ViewIds.passive_btn
                            val passiveBtn = ViewBindings.findChildViewById<MaterialButton>(view, id)
                            if (passiveBtn != null) {
                                id = ViewIds.progress_circular
                                if (ViewBindings.findChildViewById<SpinKitView>(view, id) != null) {
                                    id = ViewIds.spacer
                                    if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                                        id = ViewIds.subtitle
                                        val subtitle = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (subtitle != null) {
                                            id = ViewIds.text_view
                                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                                                id = ViewIds.title
                                                val title = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (title != null) {
                                                    return FragmentDialogBinding(root, activeBtn, activeBtnLayout, icon, root,
                                                            passiveBtn, subtitle, title)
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
        }
        // id still holds the lookup that returned null. For example, if close_icon is absent the
        // checks stop there and close_icon's resource name is reported, even though later views
        // were never checked.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
