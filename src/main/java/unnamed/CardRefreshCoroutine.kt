/*
 * Collects the repository into a UiStateBinder given 7, this scope and settings.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.refreshCard(repository: Repository, settings: IndicatorSelectionFragment2) {
    repository.collect(UiStateBinder(7, this, settings))
}
