/*
 * Passes the value from fetchUrl to injectUrlHandler, which runs on DispatcherHolder's dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.fetchString(webView: SocialLoginWebView) {
    val alphaTest = webView.fetchUrl()
    CoroutineLauncher.runInContext(DispatcherHolder.dispatcher) {
        webView.injectUrlHandler(alphaTest)
    }
}
