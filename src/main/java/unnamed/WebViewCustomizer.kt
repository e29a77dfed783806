package unnamed

import android.annotation.SuppressLint
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.Locale

/** Sets up the app's WebViews for the platform's pages: settings, clients and cookies. */
class WebViewCustomizer {

    /** Enables what the platform's pages need and installs the clients. */
    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView(webView: WebView, webViewClient: WebViewClient, webChromeClient: WebChromeClient) {
        with(webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            mediaPlaybackRequiresUserGesture = false
        }
        webView.webViewClient = webViewClient
        webView.webChromeClient = webChromeClient
    }

    /**
     * Lets [webView] keep cookies (also third-party ones) and writes the cookie store to disk, so
     * the session cookies of [startUrl]'s site are there when the page loads.
     */
    fun syncCookies(webView: WebView, startUrl: String) {
        val cookies = CookieManager.getInstance()
        cookies.setAcceptCookie(true)
        cookies.setAcceptThirdPartyCookies(webView, true)
        if (cookies.hasCookies() && cookies.getCookie(startUrl) != null) cookies.flush()
    }

    /**
     * Configures [webView] like [configureWebView] and sets the "lang" cookie of the page it shows
     * to the device language, so the site answers in it.
     */
    fun languageCookieManager(webView: WebView, webViewClient: WebViewClient, webChromeClient: WebChromeClient) {
        configureWebView(webView, webViewClient, webChromeClient)
        val url = webView.url ?: return
        val cookies = CookieManager.getInstance()
        cookies.setAcceptCookie(true)
        cookies.setCookie(url, "lang=" + Locale.getDefault().language)
        cookies.flush()
    }
}
