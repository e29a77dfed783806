/*
 * Rebuilds a TabLayout to match a pager adapter. Each populateTabs call clears every tab, then
 * adds one per adapter item, titled from the matching view-model item's string resource. It then
 * selects the pager's current page. With a null adapter the tabs are only cleared.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class TabLayoutPagerMediator(
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager2,
    private val configurationStrategy: ItemClickCallback,
) {
    var adapter: RecyclerView.Adapter<*>? = null
    var attached: Boolean = false

    // Rebuilds one tab per adapter item and keeps the pager's current page selected.
    fun populateTabs() {
        tabLayout.removeAllTabs()
        val currentAdapter = adapter
        if (currentAdapter != null) {
            val itemCount: Int = currentAdapter.itemCount

            var index = 0
            while (index < itemCount) {
                val tab: TabLayout.Tab = tabLayout.newTab()
                // Assumes the owner is a TradingHistoryFragment with a non-null
                // AccountModeViewModel whose items at each index are StringResItem.
                val fragment = configurationStrategy.owner as TradingHistoryFragment

                val item = (fragment.viewModel!! as AccountModeViewModel).items.get(index)
                val resId = (item as StringResItem).stringRes

                val parent: View = tab.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
                val text: CharSequence? = parent.resources.getText(resId)
                tab.setText(text)
                // Added unselected; selection is settled once after the loop.
                tabLayout.addTab(tab, tabLayout.tabCount, false)
                ++index
            }

            if (itemCount > 0) {
                val lastIndex: Int = tabLayout.tabCount - 1
                // Clamped to the last tab: with 3 tabs and currentItem 5, position is 2.
                val position: Int =
                    Math.min(viewPager.currentItem, lastIndex)
                if (position != tabLayout.selectedTabPosition) {
                    tabLayout.selectTab(tabLayout.getTabAt(position), true)
                }
            }
        }
    }
}
