/*
 * Shared click handler: type 0 passes the position to a news item controller. Any other type
 * treats the controller as a dots indicator and, if its dots are clickable, smoothly scrolls the
 * attached ViewPager2 to that dot.
 */
package unnamed

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class DotClickListener(
    @JvmField val position: Int,
    @JvmField val type: Int,
    @JvmField val controller: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val newsController = controller as NewsItemController
                newsController.onItemClick(position)

            }

            else -> {
                val dotsIndicator = controller as DotsIndicator
                if (dotsIndicator.dotsClickable) {
                    val pager = dotsIndicator.pager
                    // With no pager the count is 0, so nothing happens; positions at or beyond the
                    // page count are ignored as well.
                    if (position < (if (pager != null) (pager as ViewPager2Pager).count else 0)) {
                        val currentPager = dotsIndicator.pager!!
                        ((currentPager as ViewPager2Pager).viewPager as ViewPager2)
                            .setCurrentItem(position, true)
                    }
                }
            }
        }
    }

}
