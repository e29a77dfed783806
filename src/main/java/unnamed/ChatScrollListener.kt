/*
 * Reacts to RecyclerView scroll events in one of three ways, chosen by type, with target cast to
 * the matching class. When type is 0, each scroll recomputes which scrollbars a
 * ScrollbarController needs and sizes their thumbs. When type is 1, settling reports a position to
 * a TradingHistoryFragment2's view model. When type is 2, scrolling near the list end asks a
 * JivoChatFragment's model for more history.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.fensanix.sdk.ui.chat.JivoChatFragment

// type 0 drives a ScrollbarController, 1 reports the position to a TradingHistoryFragment2, 2 pages a JivoChatFragment
class ChatScrollListener(
    @JvmField val target: Any,
    @JvmField val type: Int
) : ScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (type == 1) {
            // 0 is RecyclerView.SCROLL_STATE_IDLE, so the position is reported once scrolling
            // settles.
            if (newState == 0) {
                val fragment = target as TradingHistoryFragment2
                val viewModel = fragment.viewModel!! as HistoryViewModel
                TradingHistoryFragment2.DEFAULT_VARIANT
                val position = (recyclerView.layoutManager as LinearLayoutManager).spFrm9us864yEwx4kH83xYlMDvG9()
                viewModel.selectedRange.update(position)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (type == 0) {
            val scrollbar = target as ScrollbarController
            val offset = recyclerView.computeHorizontalScrollOffset()
            val offsetY = recyclerView.computeVerticalScrollOffset()
            val rangeY = scrollbar.recyclerView.computeVerticalScrollRange()
            val extentY = scrollbar.viewHeight
            val minThumb = scrollbar.minThumb
            // A vertical bar is shown only if the content is taller than the view and the view is
            // at least minThumb tall.
            scrollbar.needVerticalScrollbar = rangeY - extentY > 0 && extentY >= minThumb
            val rangeX = scrollbar.recyclerView.computeHorizontalScrollRange()
            val extentX = scrollbar.viewWidth
            val visibleX = rangeX - extentX > 0 && extentX >= minThumb
            scrollbar.needHorizontalScrollbar = visibleX
            val visibleY = scrollbar.needVerticalScrollbar
            if (!visibleY && !visibleX) {
                // Hides the bars, setting state 0 only if it is not already 0.
                if (scrollbar.state != 0) {
                    scrollbar.setState(0)
                }
            } else {
                if (visibleY) {
                    val height = extentY.toFloat()
                    // With extentY 400, rangeY 1600 and offsetY 600, the center is
                    // (200+600)*400/1600 = 200 and the height is min(400, 160000/1600) = 100.
                    scrollbar.verticalThumbCenterY = ((height / 2.0f + offsetY) * height / rangeY).toInt()
                    scrollbar.verticalThumbHeight = Math.min(extentY, extentY * extentY / rangeY)
                }
                if (scrollbar.needHorizontalScrollbar) {
                    val width = extentX.toFloat()
                    scrollbar.horizontalThumbCenterX = ((width / 2.0f + offset) * width / rangeX).toInt()
                    scrollbar.horizontalThumbWidth = Math.min(extentX, extentX * extentX / rangeX)
                }
                val value = scrollbar.state
                // Only states 0 and 1 become 1; any other state is left as it is.
                if (value == 0 || value == 1) {
                    scrollbar.setState(1)
                }
            }
        } else if (type == 2) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val position = layoutManager.SqmbycmsR5nDSd3koHfH()
            // within the last three items of the list
            if (position >= layoutManager.JAna3cgabb6l0r() - 3) {
                val fragment = target as JivoChatFragment
                val model = fragment.Ln3Qwzqwo8Fegq97sbTsTE()
                val paging = model.historyPaging
                val state = paging.state
                // More history is requested only if paging allows it and no load is running, so
                // scroll events during a load send nothing.
                if (state.canLoadMore() && !state.isLoading()) {
                    paging.hideBackground()
                    val item = elementOrNull(model.messageHistory.state.items())
                    // With no item, nothing is sent.
                    if (item != null) {
                        val message = SocketMessage.ld4eTwWuZGQkWyEqMjj19z(item.timestamp)
                        (model.serialize as MessageSender).dispatch(message)
                    }
                }
            }
        }
    }
}
