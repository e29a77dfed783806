package unnamed

class LifecycleOwnerImpl : StateSource {
    @JvmField
    val lifecycleRegistry = LifecycleRegistry()
    
    init {
        // Starts in CREATED so observers added later receive that state.
        lifecycleRegistry.currentState = LifecycleState.CREATED
    }
    
    override fun onStateChanged(subscriber: Subscriber) {
        lifecycleRegistry.addObserver(subscriber)
    }
}
