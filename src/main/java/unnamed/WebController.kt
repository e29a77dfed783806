package unnamed

import android.webkit.WebView

/**
 * A web page's controller (TutorialSuspendLambda's case 1): before the page loads, the page's
 * WebView gets the session and language cookies for the domain [valueProvider] gives
 * ([BaseWebController.syncCookies], as the preloaded deposit page does before its load), then
 * [pageLoader] loads the page.
 */
class WebController(
    @JvmField val webViewCustomizer: WebViewCustomizer,
    @JvmField val valueProvider: CookieDomainProvider,
    @JvmField val pageLoader: WebPageLoader,
)

/** The domain a web page's cookies are set for. */
fun interface CookieDomainProvider {
    fun provideValue(): String
}

/** Loads a page into a WebView. */
open class WebPageLoader {
    open fun load(webView: WebView, url: String) {
        webView.loadUrl(url)
    }
}
