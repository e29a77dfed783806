/*
 * Shows the withdrawal page in a WebView by extending BasePaymentWebViewFragment, supplying its
 * view model, title, initial URL and an injected service script. Most constructor arguments pass
 * straight to the base class. Only the URL provider, view model factory and script manager are
 * kept as fields.
 */
package unnamed

import android.webkit.WebView
import androidx.fragment.app.viewModels

class WithdrawWebFragment(
    private val urlsProvider: UrlsProvider,
    private val viewModelFactory: ViewModelFactory,
    bindingProvider: FlagsA,
    customWebChromeClient: WithdrawPageCleaner,
    customWebViewClient: WithdrawAction,
    private val scriptsManager: WebViewScriptsManager,
    webViewCustomizer: BaseWebController,
    preloadedWebViewUseCase: PreloadedWebViewUseCase
) :
    BasePaymentWebViewFragment(
        bindingProvider, customWebChromeClient, customWebViewClient,
        viewModelFactory, webViewCustomizer
    ){

    override fun viewModelLazy(): Lazy<WithdrawViewModel> = viewModels { viewModelFactory }

    override fun shouldReloadOnResume(): Boolean = true

    override suspend fun injectScripts(webView: WebView?) {
        // The script is fetched from the provider's script URL before injection. With a null
        // webView the fetch still runs, but nothing is injected.
        val script = scriptsManager.getScript(urlsProvider.scriptUrl, false)
        webView?.injectServiceScript(script)
    }

    override fun getTitle(): String = requireContext().getString(StringResources.withdraw_label)

    override fun getInitialUrl(): String = urlsProvider.withdrawalUrl

    override fun getDisplayUrl(): String = urlsProvider.withdrawalUrl
}
