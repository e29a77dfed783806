package unnamed

import androidx.fragment.app.viewModels

/**
 * The robot's (our side's) terms and conditions page, built as [PrivacyPolicyFragment] is: the
 * page in a WebView under a toolbar titled with the terms.
 */
class TermsAndConditionsFragment(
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

    override fun getTitle(): String = requireContext().getString(R.string.terms)

    override fun getInitialUrl(): String = urlsProvider.termsAndConditions
}
