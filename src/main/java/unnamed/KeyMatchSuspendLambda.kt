package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint
import com.welmefen.core.backend.abstractModels.WebSocketResponseAbstractImpl
import com.welmefen.core.backend.modelsResponse.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes values on to [downstream] only when they match [key].
 * Variant 0 filters chart entry points, any other variant filters error responses.
 */
class KeyMatchSuspendLambda(
    private val downstream: FlowCollector<Any?>,
    private val key: String,
    private val variant: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The variant fixes the type that is expected; a value of any other type fails the cast
        // with ClassCastException.
        when (variant) {
            0 -> {
                if ((value as CommonChartEntryPoint).key == key) {
                    downstream.emit(value)
                }
            }
            else -> {
                val response: WebSocketResponseAbstractImpl = value as ErrorResponse
                // Error responses must match both the key and the literal type "error".
                if (response.key == key && response.type == "error") {
                    downstream.emit(value)
                }
            }
        }
    }
}
