/*
 * Four view states that map to and from Android View visibility codes. REMOVED is the odd one: it
 * detaches the view from its parent rather than changing its visibility. from() only ever yields
 * VISIBLE, INVISIBLE or GONE, so REMOVED can only be chosen directly.
 */
package unnamed

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import java.util.Objects

enum class VisibilityState {
    REMOVED, VISIBLE, GONE, INVISIBLE;

    fun applyState(view: View) {
        when (this) {
            REMOVED -> {
                (view.parent as? ViewGroup)?.let {
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        view.toString()
                        it.toString()
                    }
                    it.removeView(view)
                }
            }
            VISIBLE -> {
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Objects.toString(view)
                }
                // The visibility setters leave the view attached and only change how it is laid
                // out and drawn.
                view.visibility = View.VISIBLE
            }
            GONE -> {
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Objects.toString(view)
                }
                view.visibility = View.GONE
            }
            INVISIBLE -> {
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Objects.toString(view)
                }
                view.visibility = View.INVISIBLE
            }
        }
    }

    companion object {
        @JvmStatic
        fun from(visibility: Int): VisibilityState {
            return when (visibility) {
                View.VISIBLE -> VISIBLE
                View.INVISIBLE -> INVISIBLE
                View.GONE -> GONE
                else -> throw IllegalArgumentException(
                    "Unknown visibility $visibility"
                )
            }
        }
    }
}
