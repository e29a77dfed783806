package unnamed

import com.welmefen.core.backend.modelsRequest.ChangeLanguageRequest

/**
 * Sends the request over the connection (queued until the session is ready); this cast throws if
 * safeRequests is another implementation.
 */
suspend fun ConversionStore.changeLanguage(language: String) {

    (safeRequests as SafeRequestsImpl).connection.prepareAndSend("sendMessage", ChangeLanguageRequest(language))
}
