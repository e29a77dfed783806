/*
 * Inflates the time-select row, looks up its icon, radio button, title and percent views, and
 * keeps them in a MultiLayoutBinding until onDestroyView clears it. createView must run first,
 * because root and getTimeSelectContainer dereference the binding with !! and throw once it is
 * null. If any child view is missing, createView throws a NullPointerException that names the
 * resource.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.radiobutton.MaterialRadioButton

class TimeSelectViewDelegate : BindingProvider {

    var binding: MultiLayoutBinding? = null


    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        // With attachToRoot set to false, the parent only supplies layout params and the view is
        // not added to it here.
        val view = inflater.inflate(R.layout.item_time_select, viewGroup, false)
        val layout = view as LinearLayout

        // id of the child being looked up; reported when it is missing
        var id = R.id.fragment_time_select_icon
        // Lookups are nested, so the first missing view stops the chain and id keeps that view's
        // resource.
        val icon = ViewBindings.findChildViewById(view, id) as ImageView?
        if (icon != null) {
            id = R.id.fragment_time_select_radio_button
            val radioButton = ViewBindings.findChildViewById(view, id) as MaterialRadioButton?
            if (radioButton != null) {
                id = R.id.fragment_time_select_title
                val title = ViewBindings.findChildViewById(view, id) as TextView?
                if (title != null) {
                    id = R.id.percent
                    val percent = ViewBindings.findChildViewById(view, id) as TextView?
                    if (percent != null) {
                        // apply stores the binding before the root is returned, so the later
                        // accessors find it.
                        return MultiLayoutBinding(layout, layout, icon, radioButton, title, percent).apply { binding = this }.getRoot()
                    }
                }
            }
        }

        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /** The row's view (the holder's item view); throws outside createView..onDestroyView. */
    val root: View
        get() = binding!!.getRoot()

    fun getTimeSelectContainer(): View {
        val binding = this.binding
        return binding!!.secondaryView as LinearLayout
    }

    /**
     * Releases the references to the destroyed views; any accessor used after this throws until
     * createView runs again.
     */
    override fun onDestroyView() {
        binding = null
    }
}
