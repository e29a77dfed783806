/*
 * Sets the top gap above each recycler item from its view holder type. Section headers and
 * unsupported items get the large gap. Client messages get the large gap when their sender is
 * DEFAULT or the empty-state object, and the small gap otherwise. Other holders keep their
 * offsets.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SectionSpacingDecoration: RecyclerView.ItemDecoration() {
    private val largeSpacing: Int = ClickableSpanHelper.dpToPx(16)
    private val smallSpacing: Int = ClickableSpanHelper.dpToPx(4)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Returns early for views with no adapter position, leaving their offsets unchanged.
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) return
        val holder: RecyclerView.ViewHolder = parent.getChildViewHolder(view)
        when (holder) {
            is ClientMessageHolder -> {
                // A missing data or sender counts as DEFAULT, which gives the large gap.
                val sender = holder.viewModel.state.data()?.sender() ?: BetEventType.DEFAULT
                if (sender == BetEventType.DEFAULT || sender == EmptyStateObject.INSTANCE) {
                    outRect.top = largeSpacing
                } else {
                    outRect.top = smallSpacing
                }
            }
            is SectionHeaderViewHolder -> outRect.top = largeSpacing
            is UnsupportedItemViewHolder -> outRect.top = largeSpacing
        }
    }
}
