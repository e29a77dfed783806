/*
 * Inflates the change-language screen, binds its app bar, recycler, toolbar and save button into a
 * LanguageBinding, and keeps that binding while the view exists. Call createView before getRoot.
 * onDestroyView clears the binding, so getRoot throws a NullPointerException until createView runs
 * again.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.api.resources.CenteredToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton

class ChangeLanguageViewCreator : BindingProvider, androidx.viewbinding.ViewBinding {
    /**
     * Null before createView and after onDestroyView. It is non-null only while the inflated view
     * is alive.
     */
    var binding: LanguageBinding? = null

    /** The screen's root view (while the view exists). */
    override fun getRoot(): View = binding!!.root

    /**
     * Inflates without attaching to the container, so the caller is responsible for adding the
     * returned view. The four children are checked in order, and the first missing one aborts
     * binding.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = inflater.inflate(LanguageLayoutIds.fragment_change_language_repeat, container, false)
        // Reassigned before each lookup, so the exception at the end names whichever view was not
        // found.
        var rootId1 = ChangeLanguageViewIds.fragment_change_language_app_bar_layout
        val appBar = ViewBindings.findChildViewById(root, rootId1) as AppBarLayout?
        if (appBar != null) {
            rootId1 = ChangeLanguageViewIds.fragment_change_language_recycler
            val recycler = ViewBindings.findChildViewById(root, rootId1) as RecyclerView?
            if (recycler != null) {
                rootId1 = ChangeLanguageViewIds.fragment_change_language_toolbar
                val toolbar = ViewBindings.findChildViewById(root, rootId1) as CenteredToolbar?
                if (toolbar != null) {
                    rootId1 = ChangeLanguageViewIds.fragment_change_save_btn
                    val saveButton = ViewBindings.findChildViewById(root, rootId1) as MaterialButton?
                    if (saveButton != null) {
                        val binding = LanguageBinding(root as ConstraintLayout, appBar, recycler, toolbar, saveButton, 0)
                        // The binding is stored only once all four views exist. On failure the
                        // field keeps its previous value.
                        this.binding = binding
                        return binding.root
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. The message resolves rootId1 to its
        // resource name.
        return throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(rootId1)))
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view hierarchy is not held by this object.
        this.binding = null
    }
}
