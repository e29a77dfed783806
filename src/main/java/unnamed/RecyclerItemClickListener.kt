/*
 * Turns taps on RecyclerView rows into adapter positions passed to an optional callback, observing
 * touches without ever consuming them.
 */
package unnamed

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class RecyclerItemClickListener(
    context: Context,
    private val clickListener: ((Int) -> Unit)?,
) : RecyclerView.OnItemTouchListener {
    private val gestureDetector = GestureDetector(context, SingleTapListener())

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        val childView = view.findChildViewUnder(e.x, e.y)
        // Because && stops at the first false check, the detector is fed only events that land on
        // a child while a listener is set.
        if (childView != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            // NO_POSITION comes back when the row's adapter position is not known.
            val position = view.getChildAdapterPosition(childView)
            // The adapter looks the row's item up in its differ's current list.
            if (position != RecyclerView.NO_POSITION) clickListener(position)
        }
        // Returning false never intercepts, so scrolling and child touches go on as usual and
        // onTouchEvent below is not called.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
