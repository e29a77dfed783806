/*
 * Collects the collector into an IconTextBinder made from the caller's scope and the page key
 * holder.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendLambdaCollector(private val flowCollector: Collector, private val pageKeyHolder: PageKeyHolder) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flowCollector.collect(IconTextBinder(scope, pageKeyHolder, 0))
    }
}
