/*
 * Resets the session, invoice, status, stored-state and enabled values held by the coordinator,
 * then hands WebView cookie clearing to a launcher on the application dispatcher and reports
 * success.
 */
package unnamed

import android.webkit.CookieManager
import com.api.core.backend.domain.models.resultModels.ResultOk

abstract class ClearDataUseCase(val appData: TokenUseCoordinator) {
    open suspend fun clearSession(): ResultOk<Unit> {
        appData.sessionFlow.value = null
        appData.invoiceState.emit(false)
        appData.statusFlow.value = null
        appData.storedStateFlow.value = null
        appData.isEnabled.value = false
        val cookieManager = CookieManager.getInstance()
        CoroutineLauncher.runOn(
            dispatcher = ApplicationDispatchers.dispatcher
        ) {
            // No callback is passed to removeAllCookies, and flush then writes the cookie store to
            // persistent storage.
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
        }
        return ResultOk(result = Unit)
    }

    /** The login and registration flows' step (clearOldAccountData). */
    suspend operator fun invoke() = clearSession()

}
