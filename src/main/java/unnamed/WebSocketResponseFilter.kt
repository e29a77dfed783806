package unnamed

import com.api.core.backend.domain.models.abstractModels.WebSocketResponseAbstract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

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

/**
 * The replies of this stream that answer a request: those with the request id [requestId] when
 * it is given, else those named [replyName] when it is given, else those named [name] or sent by
 * the microservice [code].
 */
internal fun Flow<*>.matchResponses(
    manager: WebSocketManager,
    name: String,
    code: String?,
    replyName: String?,
    requestId: String?,
): Flow<Any?> = flow {
    val filter = WebSocketResponseFilter(this, manager, name, code, replyName, requestId)
    collect { filter.emit(it) }
}
