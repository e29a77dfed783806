/*
 * Shows the terms and privacy policy page as a web screen: it passes its collaborators to the base
 * web fragment and supplies a title, a starting URL from the URL provider and a script to inject
 * into the page.
 */
package unnamed

import android.webkit.WebView
import androidx.fragment.app.viewModels

class TermsAndPrivacyPolicyFragment(
    private val viewModelFactory: ViewModelFactory,
    bindingProvider: FlagsA,
    private val urlsProvider: UrlsProvider,
    customWebChromeClient: AlertDialogPresenter,
    termsAndPrivacyPolicyWebViewClient: TermsAndPrivacyPolicyWebViewClient,
    private val webViewScriptsManager: ScriptsManager,
    webViewCustomizer: WebViewCustomizer
) : BaseWebFragment(
    viewModelFactory = viewModelFactory,
    bindingProvider = bindingProvider,
    customWebChromeClient = customWebChromeClient,
    customWebViewClient = termsAndPrivacyPolicyWebViewClient,
    webViewCustomizer = webViewCustomizer
) {

    /**
     * requireContext() throws if the fragment is not attached, so the title can only be read while
     * it is attached.
     */
    override fun getTitle(): String = requireContext().getString(R.string.terms)

    override suspend fun injectScripts(webView: WebView?) {
        // The script is always fetched from the non-dev source; with a null webView it is still
        // fetched, then dropped.
        val script = webViewScriptsManager.getScript(urlsProvider.plainScriptUrl, isFromDevServer = false)
        webView?.injectScript(script)
    }

    override fun getInitialUrl(): String = urlsProvider.termsAndPrivacyUrl

    // A new lazy is created on every access, backed by the injected factory.
    override fun viewModelLazy(): Lazy<WebViewBridge> = viewModels<WebViewBridge> { viewModelFactory }
}

/** The platform's terms and conditions screen (LegalDocumentsNavigator opens it so). */
typealias PlatformTermsAndConditionsFragment = TermsAndPrivacyPolicyFragment
