/*
 * Backs a ViewPager2 with one page for each entry in items.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerFragmentAdapter(
    fragment: TradingHistoryFragment,
    val viewModelFactory: ViewModelFactory,
    val items: List<*>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = items.size

    /**
     * Each page gets only its position and the shared factory; the entries in items are never
     * read.
     */
    override fun createFragment(position: Int): Fragment =
        TradingHistoryFragment2(position, viewModelFactory)
}
