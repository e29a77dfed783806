/*
 * Inflates the current-story layout, finds five required child views and wraps them with the root
 * in a SettingsCompactBinding kept in a nullable field. The getters read their views back from
 * that binding through requireBinding, so createView must run before any of them, and after
 * clearBinding they fail until createView runs again. getProgressListOrNull and getActionButton
 * return null whatever the binding state.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

class CurrentStoryViewBinder : HowRobotWorksStoryView {
    @JvmField
    var binding: SettingsCompactBinding?=null
    
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        
        // attachToRoot is false, so the container only supplies layout parameters and the caller
        // attaches the returned view.
        val rootView = inflater.inflate(LayoutIds4.fragment_current_story, container, false)
        
        // Look up the required child views; a missing one is reported by its resource name
        var id = ViewIds3.close_view
        val closeView = ViewBindings.findChildViewById(rootView, id) as ImageView?
        if (closeView != null) {
            // id is reassigned before each lookup, so when one returns null the chain stops with
            // id still naming that view; for example, if description is missing, id is still
            // ViewIds3.description at the throw.
            id = ViewIds3.description
            val description = ViewBindings.findChildViewById(rootView, id) as TextView?
            if (description != null) {
                id = ViewIds3.image
                val image = ViewBindings.findChildViewById(rootView, id) as ImageView?
                if (image != null) {
                    id = ViewIds3.progress_list
                    val progressList = ViewBindings.findChildViewById(rootView, id) as LinearLayout?
                    if (progressList != null) {
                        id = ViewIds3.title
                        val title = ViewBindings.findChildViewById(rootView, id) as TextView?
                        if (title != null) {
                            // The layout's root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            binding = SettingsCompactBinding(
                                rootView as ConstraintLayout,
                                closeView,
                                description,
                                image,
                                progressList,
                                title
                            )
                            
                            return requireBinding().asConstraintLayout()
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    
    /**
     * After this, requireBinding and every getter that uses it throw IllegalArgumentException
     * until createView is called again.
     */
    override fun clearBinding() {
        this.binding = null
    }
    
    /**
     * Each getter casts a binding property to its view type, so a mismatched property type fails
     * with ClassCastException.
     */
    override fun getProgressList(): LinearLayout = requireBinding().contentView as LinearLayout
    override fun getDescription(): TextView = requireBinding().titleView as TextView
    override fun getCloseView(): ImageView = requireBinding().iconView as ImageView
    override fun getImage(): ImageView = requireBinding().secondaryView as ImageView
    override fun getTitle(): TextView = requireBinding().detailView as TextView
    override fun getProgressListOrNull(): LinearLayout? = null
    override fun getRoot(): View = requireBinding().asConstraintLayout()
    override fun getActionButton(): MaterialButton? = null

    
    /**
     * requireNotNull throws IllegalArgumentException when createView has not run or clearBinding
     * has reset the field.
     */
    fun requireBinding(): SettingsCompactBinding = requireNotNull(binding)
}
