package unnamed

import android.webkit.WebView
import androidx.fragment.app.viewModels

class WithdrawWebFragment(
    private val urlsProvider: UrlsProvider,
    private val viewModelFactory: ViewModelFactory,
    bindingProvider: BindingProvider,
    customWebChromeClient: WithdrawPageCleaner,
    customWebViewClient: WithdrawAction,
    private val scriptsManager: WebViewScriptsManager,
    webViewCustomizer: BaseWebController,
    preloadedWebViewUseCase: PreloadedWebViewUseCase
) :
    BaseWebViewFragment<WithdrawViewModel>(
        bindingProvider, customWebChromeClient, customWebViewClient,
        viewModelFactory, webViewCustomizer
    ){

    /**
     * Each read returns a fresh Lazy, but the fragment's ViewModelStore still yields the same
     * ViewModel.
     */
    override val viewModel: Lazy<WithdrawViewModel>
        get() = viewModels { viewModelFactory }

    override val preloadEnabled: Boolean = true

    /**
     * The script is always fetched. Injection is skipped when the WebView is null.
     */
    override suspend fun injectScripts(webView: WebView?) {
        val script = scriptsManager.getScript(urlsProvider.scriptUrl, false)
        webView?.injectServiceScript(script)
    }

    /**
     * requireContext throws if the fragment is not attached.
     */
    override fun getWithdrawLabel(): String = requireContext().getString(StringResources.withdraw_label)

    override val successUrl: String
        get() = urlsProvider.withdrawalUrl

    override val failureUrl: String
        get() = urlsProvider.withdrawalUrl
}
