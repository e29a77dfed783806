/*
 * Collects the given flow in the caller's scope, passing each value to a SinkEventHandlerCollector
 * built for the bottom sheet with selector 0.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ConnectSuspendLambda(
    private val flow: Flow<Any?>,
    private val sink: BaseAssetSelectionBottomSheet
) {

        suspend fun connect(scope: CoroutineScope) {
            flow.collect(SinkEventHandlerCollector(scope = scope, handler = sink, 0))
        }

}
