package unnamed

import com.api.core.backend.domain.models.abstractModels.WebSocketResponseAbstract
import kotlinx.coroutines.flow.FlowCollector

private class WebSocketResponseFilter(
    private val downstream: FlowCollector<Any?>,
    private val matchSpec: WebSocketManager,
    private val name: String,
    private val expectedCode: String?,
    private val expectedId: String?,
    private val expectedType: String?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a WebSocketResponseAbstract throws here and stops collection.
        val response = value as WebSocketResponseAbstract
        // Only the first non-null filter applies: expectedType checks requestId, then expectedId
        // checks name, else name or action.
        val isMatch = when {
            expectedType != null -> response.requestId == expectedType
            expectedId != null -> response.name.toString() == expectedId
            else -> response.name.toString() == name || response.action.toString() == expectedCode
        }

        if (isMatch) {
            downstream.emit(value)
        }
    }
}
