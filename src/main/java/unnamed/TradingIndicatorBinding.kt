package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The robot screen's trading indicator panel (layout robot_fragment_trading_indicator, made by
 * TradingIndicatorBindingInflater): its root and the indicator selection header.
 */
class TradingIndicatorBinding(
    private val rootView: ConstraintLayout,
    @JvmField val header: TradingIndicatorHeaderBinding,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/**
 * The panel's indicator selection header (robot_trading_indicator_selection_info_container): the
 * clickable container ([secondaryView]), the shimmer over the indicator in use ([detailView]) and
 * the indicator's name ([titleView]).
 */
class TradingIndicatorHeaderBinding(
    @JvmField val secondaryView: View,
    @JvmField val detailView: ShimmerFrameLayout,
    @JvmField val titleView: TextView,
) : ViewBinding {
    override fun getRoot(): View = secondaryView

    companion object {
        /** Binds the header's container [view]; a missing child fails naming its id. */
        @JvmStatic
        fun bind(view: View): TradingIndicatorHeaderBinding {
            var id = R.id.robot_trading_indicator_selection_shimmer_container
            val shimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id)
            if (shimmer != null) {
                id = R.id.trading_indicator_text
                val title = ViewBindings.findChildViewById<TextView>(view, id)
                if (title != null) return TradingIndicatorHeaderBinding(view, shimmer, title)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
