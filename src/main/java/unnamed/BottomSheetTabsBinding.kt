package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout

/**
 * Views of the bottom sheet with tabs (layout bottom_sheet_with_tabs_fragment), named after their
 * ids, in the order TabsMode looks them up.
 */
class BottomSheetTabsBinding(
    val rootView: ConstraintLayout,
    val bottomSheetWithTabsCloseIcon: ImageView,
    val bottomSheetWithTabsTabContainer: TabLayout,
    val bottomSheetWithTabsTitle: TextView,
    val bottomSheetWithTabsViewPager: ViewPager2
) : ViewBinding {
    override fun getRoot(): View = rootView
}
