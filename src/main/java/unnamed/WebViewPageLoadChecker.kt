/*
 * Handles a WebView progress update: at 100 with the ready flag set it first waits, then reports
 * the load above the threshold for URLs not excluded.
 */
package unnamed

import android.webkit.WebView

suspend fun WebViewPageLoadChecker(
    client: CustomWebChromeClient,
    progress: Int,
    webView: WebView?,
) {
    val pageReady = client.pageReadyFlow.value
    if (progress == 100 && pageReady) {
        client.waitForPageReady(webView)
    }
    val currentUrl = webView?.url
    // A null webView yields a null URL, which goes to normalizeUrl unchanged.
    val normalized = CustomWebChromeClient.normalizeUrl(currentUrl)
    val shouldNotify = normalized !in client.excludedUrls
    if (progress > client.progressThreshold && shouldNotify) {
        client.reportPageLoad(webView)
    }
}
