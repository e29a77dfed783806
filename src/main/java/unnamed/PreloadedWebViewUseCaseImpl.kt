/*
 * Keeps one lazily created WebView and reloads it as the requested URL changes. updateUrl saves
 * the newest URL in pendingUrl. When the view is visible, it configures the view, syncs cookies
 * for countingUrl, adds the Android interface and loads the URL. A null URL tears all of this
 * down. loadUrl and stopAndBlank reload later, and activeUrl takes precedence over pendingUrl.
 */
package unnamed

import android.content.Context
import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PreloadedWebViewUseCaseImpl(
    val context: Context,
    val customizeUseCase: CustomizeDepositWebViewUseCase,
    val webViewCustomizer: WebViewCustomizer,
    val webViewClient: DepositWebViewClient,
    val webChromeClient: DepositWebChromeClient,
    val urlsProvider: DepositUrlsProvider
) : PreloadedWebViewUseCase {

    /**
     * Null until updateUrl gets a non-null URL while visible, and set back to null by a null URL.
     */
    override var webView: WebView? = null
    /**
     * Main-thread scope for handlePageLoaded, created on the first visible load and cancelled and
     * dropped when the URL becomes null.
     */
    var scope: CoroutineScope? = null

    var pendingUrl: String? = null
    var activeUrl: String? = null

    init {
        // The state is only read here; its value is not used.
        customizeUseCase.insertState
    }

    override fun updateUrl(url: String?, isVisible: Boolean) {
        pendingUrl = url
        // While activeUrl is set, a new URL is only recorded in pendingUrl and nothing is loaded
        // or torn down.
        if (activeUrl != null) return

        if (url == null) {
            webView?.loadUrl("about:blank")
            webView = null
            scope?.cancel()
            scope = null
            return
        }

        if (isVisible) {
            // Reuses the existing view, so repeated visible updates keep a single WebView.
            val wv = webView ?: WebView(context)
            webView = wv

            BaseWebController.configureWebView(
                webView = wv,
                customWebViewClient = webViewClient,
                customWebChromeClient = webChromeClient
            )

            val s = scope ?: MainScope().also { scope = it }

            s.launch {
                customizeUseCase.handlePageLoaded(wv, pendingUrl ?: url)
            }

            webViewCustomizer.syncCookies(
                webView = wv,
                domain = urlsProvider.countingUrl
            )

            customizeUseCase.addAndroidInterface(wv)
            wv.loadUrl(url, emptyMap())
        } else {
            if (activeUrl == null) {
                webView?.let { wv ->
                    webViewCustomizer.syncCookies(
                        webView = wv,
                        domain = urlsProvider.countingUrl
                    )
                    customizeUseCase.addAndroidInterface(wv)
                }
                // In the hidden case, pendingUrl holds the URL just passed in, which is reloaded
                // after the current page is stopped and blanked; with no view yet, nothing loads.
                pendingUrl?.let { url ->
                    stopAndBlank()
                    webView?.loadUrl(url)
                }
            }
        }
    }

    override fun preload(url: String, webViewClient: WebViewErrorReporterClient, webChromeClient: CustomWebChromeClient) {
        // Does nothing until updateUrl has created a view.
        val wv = webView ?: return

        GlobalScope.launch {
            customizeUseCase.handlePageLoaded(
                webView = wv,
                url = url
            )
        }
    }

    override fun loadUrl() {
        // activeUrl wins over pendingUrl, and each reload first stops and blanks the current page.
        if (activeUrl != null) {
            activeUrl?.let { url ->
                stopAndBlank()
                webView?.loadUrl(url, emptyMap())
            }
            return
        }

        if (pendingUrl == null) return

        pendingUrl?.let { url ->
            stopAndBlank()
            webView?.loadUrl(url, emptyMap())
        }
    }

    override fun stopAndBlank() {
        webView?.stopLoading()
        webView?.loadUrl("about:blank")
    }

}
