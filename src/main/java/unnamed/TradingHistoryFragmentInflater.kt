/*
 * Inflates the trading history layout and builds its binding, and serves as a three-argument
 * function of inflater, parent and attach flag. Required children are looked up one after another;
 * the first missing one stops the chain, and its resource name is reported in a
 * NullPointerException.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.api.resources.CenteredToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import kotlin.Function3

object TradingHistoryFragmentInflater : FunctionReferenceBase(
    3,
    TradingHistoryFragmentBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welmefen/feature/platform/databinding/TradingHistoryFragmentBinding;",
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): TradingHistoryFragmentBinding {
        // Inflating with attachToParent false returns the layout root itself, so it can be checked
        // and cast; attaching is done by hand below.
        val view = layoutInflater.inflate(R.layout.trading_history_fragment, parent, false)
        if (attachToParent) {
            // A true flag with a null parent fails here with a NullPointerException.
            parent!!.addView(view)
        }
        // id of the view currently looked up, reported if it is missing
        var id = R.id.trading_history_app_bar
        // The app bar is only checked for presence and is not passed to the binding.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, id) != null) {
            id = R.id.trading_history_tab_layout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
            if (tabLayout != null) {
                id = R.id.trading_history_toolbar
                val toolbar = ViewBindings.findChildViewById<CenteredToolbar>(view, id)
                if (toolbar != null) {
                    id = R.id.trading_history_view_pager
                    val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                    if (viewPager != null) {
                        return TradingHistoryFragmentBinding(view as ConstraintLayout, tabLayout, toolbar, viewPager)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
