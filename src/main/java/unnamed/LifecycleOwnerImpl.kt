/*
 * Holds a registry whose state is set to CREATED at construction, and adds each subscriber passed
 * to onStateChanged to it as an observer.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState

class LifecycleOwnerImpl : StateSource {
    @JvmField
    val lifecycleRegistry = LifecycleRegistry()
    
    init {
        lifecycleRegistry.currentState = LifecycleState.CREATED
    }
    
    override fun onStateChanged(subscriber: Subscriber) {
        lifecycleRegistry.addObserver(subscriber)
    }
}
