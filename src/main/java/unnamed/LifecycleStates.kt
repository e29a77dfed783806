package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStateAtLeast

/**
 * Waits until this owner's lifecycle has reached at least [state] (returns at once when it has);
 * throws when the lifecycle is destroyed first.
 */
suspend fun LifecycleOwner.bringToState(state: Lifecycle.State) {
    lifecycle.withStateAtLeast(state) { }
}
