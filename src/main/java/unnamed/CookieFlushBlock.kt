package unnamed

import android.webkit.CookieManager
import kotlinx.coroutines.CoroutineScope

/**
 * The block CookieFlushCoroutine runs on DispatcherHolder.dispatcher: writes the cookie manager's
 * cookies to persistent storage. The second argument (a continuation in the decompiled caller) is
 * unused.
 */
class CookieFlushBlock(
    private val cookieManager: CookieManager,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        cookieManager.flush()
    }
}
