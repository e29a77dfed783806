package unnamed

import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

abstract class BaseWebViewFragment(
    @JvmField val bindingProvider: FlagsA,
    @JvmField val webViewCustomizer: WebViewCustomizer,
    @JvmField val customWebChromeClient: CustomWebChromeClient,
    @JvmField val webViewClient: WebViewErrorReporterClient) : BackStackEntry(bindingProvider) {

    companion object {
        @JvmField
        val NO_FLAGS = 0

        /**
         * Starts the reload unless the fragment reloads the current URL itself, or always when [force] is set.
         */
        @JvmStatic
        fun reloadIfNeeded(webViewInterface: BaseWebViewFragment, force: Boolean = false) {
            // With force set the reload always starts; otherwise it starts only when
            // shouldReloadOnResume is false, so fragments that reload themselves are skipped.
            if (!webViewInterface.shouldReloadOnResume() || force) {
                // The reload runs in lifecycleScope, so it is cancelled if the fragment's
                // lifecycle is destroyed first.
                webViewInterface.lifecycleScope.launch {
                    webViewInterface.bindingProvider.checkAndReloadWebViewIfNeeded(
                        webViewInterface.getWebViewClient().currentUrl
                    )
                }
            }
        }
    }

    // Override to provide an initial URL
    abstract fun getInitialUrl(): String

    // Override to provide display URL, defaults to initial URL
    open fun getDisplayUrl(): String {
        return getInitialUrl()
    }

    // Allow fragments to provide custom WebViewErrorReporterClient
    open fun getWebViewClient(): WebViewErrorReporterClient {
        return webViewClient
    }

    // Override to reload the current URL directly instead of through reloadIfNeeded
    open fun shouldReloadOnResume(): Boolean = false

    // Method to reload the current URL in WebView
    open fun reloadCurrentUrl() {
        val currentUrl = bindingProvider.webView?.url
        if (currentUrl != null) {
            bindingProvider.webView?.loadUrl(currentUrl)
        }
    }

    fun refreshWebView(enableJavaScript: Boolean) {
        // Ensure fragment is attached
        val context = context ?: return

        // Ensure activity reference is up to date
        bindingProvider.setActivity(context)

        // The customizer is applied before reloading so the reload uses the current client setup;
        // it is skipped when there is no WebView.
        bindingProvider.webView?.let { webView ->
            webViewCustomizer.languageCookieManager(
                webView, getWebViewClient(), customWebChromeClient
            )
        }

        try {
            // Only a forced refresh lets a self-reloading fragment call reloadCurrentUrl;
            // otherwise reloadIfNeeded decides, passing enableJavaScript as force.
            if (shouldReloadOnResume() && enableJavaScript) {
                reloadCurrentUrl()
            } else {
                reloadIfNeeded(this, enableJavaScript)
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    fun setupClickHandlers() {
        // Fragments that reload on resume skip customizing here, since refreshWebView customizes
        // before their reload.
        if (!shouldReloadOnResume()) {
            bindingProvider.webView?.let { webView ->
                webViewCustomizer.languageCookieManager(
                    webView, getWebViewClient(), customWebChromeClient
                )
            }
        }

        getWebViewClient().setPageFinishedAction {
            // Assumes the WebView still exists when a page finishes loading; a null WebView throws
            // here.
            handlePageFinished(bindingProvider.webView!!)
        }

        bindingProvider.clickView?.setOnClickListener {
        }
    }

    // Hook for subclasses
    open suspend fun handlePageFinished(webView: WebView) {
        // Default implementation does nothing
        // Subclasses can override to add custom behavior
    }

    fun observeStates() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        customWebChromeClient.progressFlow.safeCollectWithLifecycle(
            viewLifecycleOwner, Lifecycle.State.CREATED, { progress ->
            })

        customWebChromeClient.messageCountFlow.safeCollectWithLifecycle(
            viewLifecycleOwner, Lifecycle.State.CREATED, { messageCount ->
            })

        customWebChromeClient.errorMessageFlow.safeCollectWithLifecycle(
            viewLifecycleOwner, Lifecycle.State.CREATED, { errorMessage ->
            })

        // Observe the view model's states
        (viewModel!! as WebViewBase).pageUrlFlow.safeCollectWithLifecycle(
            viewLifecycleOwner, Lifecycle.State.CREATED, { pageUrl ->
            })

        (viewModel!! as WebViewBase).errorFlow.safeCollectWithLifecycle(
            viewLifecycleOwner, Lifecycle.State.CREATED, { error ->
            })

        (viewModel!! as WebViewBase).loadingFlow.safeCollectWithLifecycle(
            viewLifecycleOwner, Lifecycle.State.CREATED, { _ ->
            })

        (viewModel!! as WebViewBase).initialFlow.safeCollectWithLifecycle(
            viewLifecycleOwner, Lifecycle.State.CREATED, { _ ->
            })
    }
}
