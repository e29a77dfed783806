/*
 * Inflates the bottom-sheet-with-recycler layout and builds its binding. The object is itself a
 * (LayoutInflater, ViewGroup?, Boolean) function, so it can be passed wherever such a factory is
 * expected. Each required child view is looked up in turn, and the first missing one stops the
 * build with an exception that names its resource.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

object BottomSheetWithRecyclerFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetWithRecyclerFragmentBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetWithRecyclerFragmentBinding {
        val root = inflater.inflate(R.layout.bottom_sheet_with_recycler_fragment, parent, false)
        // Inflation above never attaches, so the root is added here only when asked. A true
        // attachToParent therefore requires a non-null parent.
        if (attachToParent) {
            parent!!.addView(root)
        }

        var id: Int
        val bottomSheetWithRecyclerCloseIcon = ViewBindings.findChildViewById(root, R.id.bottom_sheet_with_recycler_close_icon) as ImageView?
        if (bottomSheetWithRecyclerCloseIcon == null) {
            id = R.id.bottom_sheet_with_recycler_close_icon
            return throwMissingViewException(root, id)
        }
        val bottomSheetWithRecyclerHelpIcon = ViewBindings.findChildViewById(root, R.id.bottom_sheet_with_recycler_help_icon) as ImageView?
        if (bottomSheetWithRecyclerHelpIcon == null) {
            id = R.id.bottom_sheet_with_recycler_help_icon
            return throwMissingViewException(root, id)
        }
        val bottomSheetWithRecyclerRecycler = ViewBindings.findChildViewById(root, R.id.bottom_sheet_with_recycler_recycler) as RecyclerView?
        if (bottomSheetWithRecyclerRecycler == null) {
            id = R.id.bottom_sheet_with_recycler_recycler
            return throwMissingViewException(root, id)
        }
        val bottomSheetWithRecyclerTitle = ViewBindings.findChildViewById(root, R.id.bottom_sheet_with_recycler_title) as TextView?
        if (bottomSheetWithRecyclerTitle == null) {
            id = R.id.bottom_sheet_with_recycler_title
            return throwMissingViewException(root, id)
        }
        // The cast requires the layout's top element to be a LinearLayout, and throws a
        // ClassCastException otherwise.
        return BottomSheetWithRecyclerFragmentBinding(
            root as LinearLayout,
            bottomSheetWithRecyclerCloseIcon,
            bottomSheetWithRecyclerHelpIcon,
            bottomSheetWithRecyclerRecycler,
            bottomSheetWithRecyclerTitle
        )
    }

    /**
     * Declared as returning Nothing, so each lookup can return its call from a function typed to
     * return the binding. The message carries the full resource name in package:type/entry form.
     */
    private fun throwMissingViewException(root: View, id: Int): Nothing {
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
