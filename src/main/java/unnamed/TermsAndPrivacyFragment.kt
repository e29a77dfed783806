/*
 * Web fragment that opens the terms page, takes its title from the privacy string resource and
 * injects a script fetched for the default script URL. The base fragment gets the factory, binding
 * provider, web clients and customizer; this subclass supplies only the URL, title, view model and
 * script.
 */
package unnamed

import android.webkit.WebView
import androidx.fragment.app.viewModels

class TermsAndPrivacyFragment(
    private val viewModelFactory: ViewModelFactory,
    bindingProvider: FlagsA,
    private val urlsProvider: UrlsProvider,
    customWebChromeClient: CustomWebChromeClient,
    termsAndPrivacyPolicyWebViewClient: TermsAndPrivacyWebViewClient,
    private val scriptsManager: ScriptsManager,
    webViewCustomizer: WebViewCustomizer,
) : BaseWebFragment(
    viewModelFactory = viewModelFactory,
    bindingProvider = bindingProvider,
    customWebChromeClient = customWebChromeClient,
    customWebViewClient = termsAndPrivacyPolicyWebViewClient,
    webViewCustomizer = webViewCustomizer,
) {

    override suspend fun injectScripts(webView: WebView?) {
        val url = urlsProvider.defaultScriptUrl
        val scriptContent = scriptsManager.getScript(url, false)

        // The script is fetched before this check, so the fetch still runs when there is no
        // WebView; only the injection is skipped.
        if (webView == null) return
        webView.injectScript(scriptContent)
    }

    override fun viewModelLazy(): Lazy<WebViewBridge> = viewModels<WebViewBridge> { viewModelFactory }

    override fun getTitle(): String = requireContext().getString(StringResources.privacy)

    /**
     * Pages load from termsUrl, while scripts are keyed by urlsProvider.defaultScriptUrl.
     */
    override fun getInitialUrl(): String = urlsProvider.termsUrl

}
