/*
 * Wraps an inflated separator row: bind looks up the label's text view and pairs it with the row,
 * or throws naming the missing id's resource.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/** The trading history's day label row (layout trading_history_separator): its [text]. */
class TradingHistorySeparatorBinding(private val rootView: View, @JvmField val text: TextView) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): TradingHistorySeparatorBinding {
            val id = R.id.trading_history_separator_text
            // findChildViewById searches only the row's children, not the row itself, so the label
            // must sit inside it.
            val text = ViewBindings.findChildViewById<TextView>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return TradingHistorySeparatorBinding(view, text)
        }
    }
}
