/*
 * Maps a lifecycle state to the event that reaches it, leaves it downward, or leaves it upward. A
 * state with no such event gives null.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent

internal object LifecycleEventMapper {
    /**
     * For example, CREATED gives ON_START and STARTED gives ON_RESUME.
     */
    internal fun getPreviousUpEvent(state: LifecycleState): LifecycleEvent? = when(state) {
        LifecycleState.STARTED -> LifecycleEvent.ON_RESUME
        LifecycleState.CREATED -> LifecycleEvent.ON_START
        LifecycleState.INITIALIZED -> LifecycleEvent.ON_CREATE
        else-> null
    }

    /**
     * INITIALIZED and DESTROYED have no event that ends in them.
     */
    internal fun getUpEvent(state: LifecycleState) = when(state) {
        LifecycleState.CREATED -> LifecycleEvent.ON_CREATE
        LifecycleState.STARTED -> LifecycleEvent.ON_START
        LifecycleState.RESUMED -> LifecycleEvent.ON_RESUME
        else -> null
    }

    /**
     * For example, RESUMED gives ON_PAUSE and CREATED gives ON_DESTROY.
     */
    internal fun getDownEvent(state: LifecycleState) = when(state) {
        LifecycleState.CREATED -> LifecycleEvent.ON_DESTROY
        LifecycleState.STARTED -> LifecycleEvent.ON_STOP
        LifecycleState.RESUMED -> LifecycleEvent.ON_PAUSE
        else -> null
    }
}
