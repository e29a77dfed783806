package unnamed

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView


/** The web pages' controller under the name the web page screens take it by. */
typealias WebViewCustomizer = BaseWebController

abstract class BaseWebController(
    val appData: UserConfigStore,
    val languageCookieManager: LanguageCookieManager,
    val languageListCommon: LanguageListStorage
) {
    companion object {
        @JvmStatic
        fun configureWebView(
            webView: WebView,
            customWebViewClient: WebViewErrorReporterClient,
            customWebChromeClient: CustomWebChromeClient,
        ) {
            val settings = webView.settings
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setGeolocationEnabled(true)
            settings.domStorageEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.databaseEnabled = true
            // The suffix lets the web page tell it runs inside the app.
            settings.userAgentString = settings.userAgentString + " examplebroker native"
            settings.allowContentAccess = true
            settings.allowFileAccess = true
            webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            webView.isScrollbarFadingEnabled = false
            webView.webViewClient = customWebViewClient
            webView.webChromeClient = customWebChromeClient
        }
    }

    fun syncCookies(webView: WebView, domain: String) {
        val cookieManager = CookieManager.getInstance()
        // Existing cookies are cleared first so a previous session token or language never leaks
        // into this page.
        CookieManager.getInstance().removeAllCookies(null)
        // Third party cookies are needed when the page loads content from other domains that
        // expect these cookies.
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        // With no stored token the ssid cookie is set to an empty value.
        val token = appData.tokenFlow.value?.token ?: ""
        ObserveFlowsExtensions.setCookie(cookieManager, domain, "ssid", token)
        languageCookieManager.run {
            ObserveFlowsExtensions.setCookie(cookieManager, domain, "lang", buildKey(languageListCommon.currentLanguage()))
        }
    }

    /**
     * Sets [webView] up as [configureWebView] does and, when it shows a page already, sets the session
     * and language cookies ([syncCookies]) for the first page of its history; the web page screens call
     * it before a (re)load.
     */
    fun languageCookieManager(webView: WebView, webViewClient: WebViewErrorReporterClient, webChromeClient: CustomWebChromeClient) {
        configureWebView(webView, webViewClient, webChromeClient)
        val history = webView.copyBackForwardList()
        val url = (if (history.size > 0) history.getItemAtIndex(0).url else null) ?: webView.url ?: return
        syncCookies(webView, url)
    }
}
