/*
 * Starts the repository's action with a button state updater tied to the caller's coroutine scope
 * and action source.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchActionLambda(
    private val repository: ActionRepository,
    private val source: ActionSource
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        repository.launch(ButtonStateUpdater(coroutineScope, source, 2))
    }
}
