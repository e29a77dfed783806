package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Views of the robot's list bottom sheets (layout bottom_sheet_with_recycler_fragment), in the order
 * BottomSheetWithRecyclerFragmentBindingInflater passes them, under the names the sheets' base
 * (RobotRecyclerBottomSheetDialogFragment) reads: the close icon, the help icon (the sheet's
 * optional extra view, kept invisible unless a sheet shows it), the list and the title.
 */
class BottomSheetWithRecyclerFragmentBinding(
    val rootView: LinearLayout,
    val closeButton: ImageView,
    val emptyView: ImageView?,
    val recyclerView: RecyclerView,
    val titleView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** The list sheet's binding under the name its base gives it. */
typealias RobotRecyclerBottomSheetBinding = BottomSheetWithRecyclerFragmentBinding
