/*
 * Collects the flow until it completes, passing each value to a SinkEventHandler built from the
 * scope and fragment.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class UsageSuspendLambda(private val flow: Flow<Any?>, private val source: BaseHintFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow
            .collect(SinkEventHandler(scope, source, 0))
    }
}
