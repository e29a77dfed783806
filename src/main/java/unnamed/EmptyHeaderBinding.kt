package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The trading history's header for a list with no trades (layout trading_history_empty_header); nothing in it is bound. */
class EmptyHeaderBinding(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): EmptyHeaderBinding = EmptyHeaderBinding(view)
    }
}

/** The no-trades header row of the trading history list. */
class EmptyHeaderViewHolder(val binding: EmptyHeaderBinding) : RecyclerView.ViewHolder(binding.root)
