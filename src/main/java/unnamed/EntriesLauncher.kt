package unnamed

import kotlinx.coroutines.launch

// Waits on the owner's state, then starts each handler in its own coroutine.
private suspend fun EntriesLauncher(owner: AppDataUpdatersStarter) {
    // This must return before any handler starts.
    owner.state.verifyAsArray()
    val handlers = owner.handlers
    for (handler in handlers) {
        // Handlers run concurrently and are not awaited.
        owner.scope.launch(DispatcherHolder.dispatcher) {
            handler.start()
        }
    }
}
