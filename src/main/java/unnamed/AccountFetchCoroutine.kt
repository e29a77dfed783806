/*
 * Forwards a request to the connection manager and suspends until its result flow emits once.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * first() throws if the flow completes without emitting anything.
 */
suspend fun fetchAccount(
    repository: WebSocketManager,
    apiUrl: String,
    requestType: Flow<*>,
    message: String,
    disabledTypes: String,
    resetToken: String,
): Any? = repository.sendWhenConnected(apiUrl, requestType, message, disabledTypes, resetToken).first()
