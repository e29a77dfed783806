package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

/**
 * Views of the trading screen (layout fragment_platform): the balance and its loading ring, the pager of the
 * chart and platform pages, and the two tab bars.
 */
class FragmentPlatformBinding(
    val rootView: LinearLayout,
    val balanceLabel: TextView,
    val balanceLoading: ProgressBar,
    val viewPager: ViewPager2,
    val tabChart: LinearLayout,
    val tabPlatform: LinearLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPlatformBinding {
            val root = inflater.inflate(R.layout.fragment_platform, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): FragmentPlatformBinding = FragmentPlatformBinding(
            root as LinearLayout,
            root.required<TextView>(R.id.balance_label),
            root.required<ProgressBar>(R.id.balance_loading),
            root.required<ViewPager2>(R.id.view_pager),
            root.required<LinearLayout>(R.id.tab_chart),
            root.required<LinearLayout>(R.id.tab_platform),
        )
    }
}

/** The view [id] under this root; throws naming the id when the layout lacks it (as generated bindings do). */
private fun <T : View> View.required(id: Int): T =
    findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

/** The trading screen's binding under the name its pager's scroll keeper reads the pager by. */
typealias PagerBinding = FragmentPlatformBinding

/** The pager's scroll keeper under the name the trading screen adds it by. */
typealias PageSyncListener = RecyclerPageSyncListener
