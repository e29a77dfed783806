package unnamed

import com.welmefen.core.backend.modelsRequest.ChangeLanguageRequest

/**
 * Sends the request through the reconnect job on the connection; this cast throws if safeRequests
 * is another implementation.
 */
suspend fun ConversionStore.changeLanguage(language: String) {

    (safeRequests as SafeRequestsImpl).connection.reconnectJob("sendMessage", ChangeLanguageRequest(language))
}
