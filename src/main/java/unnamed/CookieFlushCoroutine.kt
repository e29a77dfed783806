/*
 * Suspends the caller until a CookieFlushBlock, given the process-wide CookieManager, finishes on
 * DispatcherHolder.dispatcher.
 */
package unnamed

import android.webkit.CookieManager
import kotlinx.coroutines.withContext

class CookieFlushCoroutine constructor(
    val appStartupOrchestrator: AppStartupOrchestrator
) {
    public suspend fun flush() {
        appStartupOrchestrator.also {
            // Fetched on the calling thread, before the dispatcher switch.
            val cookieManager = CookieManager.getInstance()
            withContext(DispatcherHolder.dispatcher, CookieFlushBlock(cookieManager, null))
        }
    }

}
