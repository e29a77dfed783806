/*
 * Implements a suspending function that calls collectLatest with the repository and item binder.
 * Inside that block it collects the flow and binds each value to the display binder through state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ConfigFlowCollector(
    private val repository: AppRepository,
    private val context: LanguageItemBinder,
    private val flow: Flow<Any?>,
    private val state: LanguageDisplayFrontBinder,
    private val displayBinder: LanguageDisplayBinder,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        collectLatest(repository, context) {
            // Every emitted value, null included, goes to bind unchanged.
            flow.collect { value -> state.bind(displayBinder, value) }
        }
    }
}
