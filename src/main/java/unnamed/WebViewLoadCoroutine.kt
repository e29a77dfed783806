/*
 * Loads a script and a URL from the view model, runs a URL loader on the IO dispatcher, collects
 * the loading state, then loads both scripts into the web view.
 */
package unnamed

import android.webkit.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WebViewLoadCoroutine(viewModel: SocialLoginWebView) {
    val scriptsManager = viewModel.scriptsManager
    val scriptName = (viewModel as SocialRegistrationUseCase).getScriptName()
    val content = scriptsManager.getScript(scriptName, false) as String
    val url = (viewModel as SocialRegistrationUseCase).getContent()
    withContext(Dispatchers.IO, UrlTextLoader(false, scriptsManager, url, null))
    viewModel.loadingState.collect(SuspendedCollector(null))
    // Each load rereads webView and skips when it is null.
    val view: WebView? = viewModel.webView
    if (view != null) {
        ChannelFactory.loadData(view, content)
    }
    val finalView: WebView? = viewModel.webView
    if (finalView != null) {
        ChannelFactory.loadData(finalView, viewModel.getAuthScript())
    }
}
