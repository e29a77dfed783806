/*
 * Shows the deposit page in a WebView whose clients, customizer and factory are handed to
 * BasePaymentWebViewFragment. Both the initial and the displayed URL are urlsProvider.countingUrl.
 * Each resume launches a view-lifecycle coroutine that reloads the page and adds the Android
 * interface again, and destroying the view releases the preloaded WebView first.
 */
package unnamed

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Фрагмент с депозитом
 */
class DepositFragment(
    private val urlsProvider: DepositUrlsProvider,
    private val viewModelFactory: ViewModelFactory,
    bindingProvider: PreloadedWebViewHolderView,
    customWebChromeClient: DepositWebChromeClient,
    customWebViewClient: DepositWebViewClient,
    webViewCustomizer: WebViewCustomizer,
    private val preloadedWebViewUseCase: PreloadedWebViewUseCase,
    private val customizeDepositWebView: CustomizeDepositWebViewUseCase,
) : BasePaymentWebViewFragment(
    bindingProvider,
    customWebChromeClient,
    customWebViewClient,
    viewModelFactory,
    webViewCustomizer
) {

    override fun shouldReloadOnResume(): Boolean = true

    override fun getTitle(): String = getString(StringResources.deposit_text)
    override fun getInitialUrl() = urlsProvider.countingUrl
    override fun getDisplayUrl() = urlsProvider.countingUrl

    override fun onDestroyView() {
        // Runs before the base teardown, not after it.
        preloadedWebViewUseCase.release()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch {
            reloadCurrentUrl()
        }
    }

    override fun reloadCurrentUrl() {
        // Both steps do nothing when webView is null.
        bindingProvider.webView?.loadUrl("javascript:window.location.reload( true )")
        bindingProvider.webView?.let {
            customizeDepositWebView.addAndroidInterface(it)
        }
    }

    override fun createViewModel(): Lazy<DepositViewModel> {
        // Scoping to the activity lets the view model outlive this fragment's view and be shared
        // with other fragments of that activity.
        val ownerProducer = { requireActivity() }
        return viewModels<DepositViewModel>(
            ownerProducer = ownerProducer,
            factoryProducer = { viewModelFactory }
        )
    }
}
