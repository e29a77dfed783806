package unnamed

/**
 * Returns only the first value emitted by sendWhenConnected and suspends until one arrives.
 */
suspend fun fetchAccount(
    repository: WebSocketManager,
    apiUrl: String,
    requestType: RequestChannel,
    message: String,
    disabledTypes: String,
    resetToken: String,
): Any? = repository.sendWhenConnected(apiUrl, requestType, message, disabledTypes, resetToken).first()
