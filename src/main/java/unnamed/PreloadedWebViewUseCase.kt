package unnamed

import android.webkit.WebView

/**
 * Keeps the deposit page loaded in a WebView before the deposit screen opens, so the screen can
 * take the ready WebView (implemented by [PreloadedWebViewUseCaseImpl]).
 */
interface PreloadedWebViewUseCase {

    /** The preloaded WebView, null until a page has been preloaded. */
    val webView: WebView?

    /** Sets the page to preload; null drops the WebView. Loads only while [isVisible]. */
    fun updateUrl(url: String?, isVisible: Boolean)

    /** Has the preloaded WebView's page [url] prepared for the screen whose clients are given. */
    fun preload(url: String, webViewClient: WebViewErrorReporterClient, webChromeClient: CustomWebChromeClient)

    /** Loads the current page into the WebView again. */
    fun loadUrl()

    /** Stops loading and blanks the WebView. */
    fun stopAndBlank()

    fun getPreloadedWebView(): WebView? = webView

    fun load() = loadUrl()

    fun clear() = stopAndBlank()

    /** Drops the preloaded WebView. */
    fun release() = updateUrl(null, false)
}
