package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * When the layout gets wider, scrolls the RecyclerView to the pager's current item.
 */
class RecyclerPageSyncListener(
    private val recyclerView: RecyclerView, private val pagerHolder: PagerBinding
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Only a width increase triggers the scroll; height changes, shrinking and equal widths
        // are ignored.
        if ((right - left) - (oldRight - oldLeft) > 0) {
            recyclerView.scrollToPosition(pagerHolder.viewPager.currentItem)
        }
    }

}
