package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.api.resources.CenteredToolbar
import com.google.android.material.tabs.TabLayout

/**
 * The trading history screen's binding (layout trading_history_fragment), as its inflater
 * (TradingHistoryFragmentInflater) builds it: the root, the account tabs, the toolbar and the
 * pager of history pages.
 */
class TradingHistoryFragmentBinding(
    private val rootView: ConstraintLayout,
    @JvmField val tabLayout: TabLayout,
    @JvmField val tradingHistoryToolbar: CenteredToolbar,
    @JvmField val tradingHistoryViewPager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/** The binding under the name the screen (TradingHistoryFragment) types it by. */
typealias TradingHistoryBinding = TradingHistoryFragmentBinding

/**
 * A screen's binding inflater (inflater, container, attachToParent) -> binding, named by its binding
 * [B]: the inflaters are function references, whose result type is Any? (FunctionReferenceBase).
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias FragmentInflater<B> = Function3<LayoutInflater, ViewGroup?, Boolean, Any?>

/** A dimension of the fragment's resources in whole pixels (the tab views' outer margins). */
fun Fragment.getOuterDimension(@DimenRes res: Int): Int = resources.getDimensionPixelSize(res)
