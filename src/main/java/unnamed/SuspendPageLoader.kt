/*
 * Hands the channel a SupportviewUpdater bound to this scope and the page store.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadPages(
    channel: PuzzlePageChannel,
    store: PageStore
) {
    channel.runSuspended(SupportviewUpdater(this, store, 2))
}
