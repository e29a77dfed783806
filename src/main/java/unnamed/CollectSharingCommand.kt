package unnamed

import kotlinx.coroutines.flow.update

/**
 * STOP leaves the store untouched, so the last value stays visible to readers.
 */
suspend fun collectSharingCommand(
    collectSharingCommand: SharingCommand,
    coroutine: SharingService,
    store: BooleanStore,
    continuation: Any?
) {
    when (collectSharingCommand) {
        SharingCommand.START -> {
            coroutine.observe(store)
        }

        SharingCommand.STOP -> {}
        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
            // without an initial value the cache is cleared, otherwise the initial value is restored
            if (continuation === UNSET) {
                store.reset()
            } else {
                store.update(continuation)
            }
        }
    }
}
