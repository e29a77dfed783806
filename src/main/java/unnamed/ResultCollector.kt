/*
 * Collects the flow with an IconTextBinder built from the given coroutine scope, the page key
 * holder and 1.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ResultCollector(
    private val flow: ValueFlow,
    private val scope: PageKeyHolder
) {

    suspend operator fun invoke(
        data: CoroutineScope
    ) {
        flow.collect(
            signal = IconTextBinder(data, scope, 1)
        )
    }
}
