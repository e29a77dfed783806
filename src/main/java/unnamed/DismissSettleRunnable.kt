/*
 * Runs one of two deferred jobs, chosen by the constructor used and recorded in state. With state
 * 0 it hands a lifecycle event to its registry. With any other state it drives a swipe-dismiss
 * drag helper frame by frame and tells the behavior's listener once settling ends. The target and
 * owner fields swap roles between the two modes, so each branch of run casts them differently.
 */
package unnamed

import androidx.core.view.ViewCompat
import android.view.View
import com.google.android.material.behavior.SwipeDismissBehavior
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent

class DismissSettleRunnable : Runnable {

    @JvmField
    val state: Int
    @JvmField
    val target: Any
    @JvmField
    val owner: Any
    /**
     * In mode 0 this stops the event from being delivered twice if run is called again. In mode 1
     * it comes from the constructor and decides whether onDismiss fires when settling ends.
     */
    @JvmField
    var dispatched: Boolean = false

    constructor(registry: LifecycleRegistry, event: LifecycleEvent) : super() {
        state = 0
        target = registry
        owner = event
    }

    constructor(behavior: SwipeDismissBehavior<*>, view: View, dispatched: Boolean) : super() {
        state = 1
        owner = behavior
        target = view
        this.dispatched = dispatched
    }

    override fun run() {
        when (state) {
            0 -> {
                // The flag is set only after handleLifecycleEvent returns. If that call throws, a
                // later run retries the event.
                if (!dispatched) {
                    (target as LifecycleRegistry)
                        .handleLifecycleEvent(owner as LifecycleEvent)
                    dispatched = true
                }
            }
            else -> {
                val behavior = owner as SwipeDismissBehavior<*>
                val dragHelper = behavior.viewDragHelper
                when {
                    // While the helper still has motion left, this same runnable is posted for the
                    // next animation frame. That repeats until continueSettling returns false or
                    // the helper is null.
                    dragHelper != null && dragHelper.continueSettling() -> {
                        val view = target as View
                        ViewStateStore.viewMap
                        ViewCompat.postOnAnimation(view, this)
                    }
                    // This is reached only once settling has stopped. A false flag or a null
                    // listener ends the job without a callback.
                    dispatched -> {
                        val listener = behavior.listener
                        listener?.onDismiss(target as View)
                    }
                }
            }
        }
    }
}
