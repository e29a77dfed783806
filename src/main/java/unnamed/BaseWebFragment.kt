/*
 * Base for web screens that show a titled toolbar above a web view. When a page finishes, the view
 * model gets the page URL if it is a WebViewBase, then the subclass's scripts are injected. On
 * view creation, toolbar state loads in a coroutine while the toolbar is set up and titled.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

abstract class BaseWebFragment(
    viewModelFactory: ViewModelFactory,
    bindingProvider: FlagsA,
    customWebChromeClient: CustomWebChromeClient,
    customWebViewClient: WebViewErrorReporterClient,
    webViewCustomizer: WebViewCustomizer
) : BaseWebViewFragment(
    bindingProvider,
    webViewCustomizer,
    customWebChromeClient,
    customWebViewClient
) {

    final override val toolbarBackground: Int? = Colors.toolbarBackground

    abstract fun getTitle(): String

    /** Gives the loaded page its scripts (none by default). */
    open suspend fun injectScripts(webView: WebView?) {}

    /** A page finished: the view model learns its URL and the page gets its scripts. */
    override suspend fun handlePageFinished(webView: WebView) {
        (viewModel as? WebViewBase)?.onPageUrl(webView.url)
        injectScripts(webView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs in the fragment's lifecycle scope, so the toolbar setup below does not wait for it.
        lifecycleScope.launch { LoadToolbarState(this@BaseWebFragment) }
        val root = bindingProvider.getToolbar()
        val requireActivity = this.requireActivity()
        setupToolbar(root, requireActivity)
        // The title from the subclass is applied after setupToolbar has run on the same toolbar.
        bindingProvider.getToolbar().setTitle(getTitle())
    }


}
