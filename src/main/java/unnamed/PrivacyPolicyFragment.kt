/*
 * Web fragment for the privacy page: it gives the base class a view model from the injected
 * factory, a title from the privacy string resource and the terms-and-privacy URL as the start
 * page.
 */
package unnamed

import androidx.fragment.app.viewModels

class PrivacyPolicyFragment(
    private val viewModelFactory: ViewModelFactory,
    bindingProvider: FlagsA,
    private val urlsProvider: UrlsProvider,
    customWebChromeClient: CustomWebChromeClient,
    customWebViewClient: WebViewErrorReporterClient,
    webViewCustomizer: WebViewCustomizer
) : BaseWebFragment(
    viewModelFactory,
    bindingProvider,
    customWebChromeClient,
    customWebViewClient,
    webViewCustomizer
) {

    override fun viewModelLazy(): Lazy<WebViewBridge> = viewModels<WebViewBridge> { viewModelFactory }

    /**
     * requireContext throws if the fragment is not attached.
     */
    override fun getTitle(): String = requireContext().getString(StringResources.privacy)

    override fun getInitialUrl(): String = urlsProvider.termsAndPrivacyUrl
}
