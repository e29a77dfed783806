/*
 * Keeps owner.isStarted in step with lifecycle start and stop events; any other event leaves the
 * flag unchanged.
 */
package unnamed

import androidx.lifecycle.Lifecycle.Event as LifecycleEvent

class StartStopObserver constructor(
    val owner: ObservingHost
) : EventObserver {
    override fun onStateChanged(source: LifecycleSource, event: LifecycleEvent) {
        if (event == LifecycleEvent.ON_START) {
            owner.isStarted = true
        } else if (event == LifecycleEvent.ON_STOP) {
            owner.isStarted = false
        }
    }
}
