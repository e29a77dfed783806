/*
 * Builds the account-verification screen around a WebView, reusing a preloaded one when the
 * preload use case has it. createView inflates the binding, attaches the WebView to its holder and
 * starts loading the counting URL with the given clients. The view getters read from that binding,
 * so they need createView to have run first. release detaches the WebView, clears the preloaded
 * state and drops the binding, after which the getters throw.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.appcompat.widget.Toolbar

import com.api.resources.CenteredToolbar

class AccountVerificationViewBinder(
    private val preloadedWebViewUseCase: PreloadedWebViewUseCase,
    private val addWebViewToHolderUseCase: WebViewAttacher,
    private val urlsProvider: DepositUrlsProvider,
    private val webViewClient: AccountVerificationWebViewClient,
    private val webChromeClient: AccountVerificationWebChromeClient
) : FlagsA {

    private var binding: KnowledgeBaseWebBinding? = null

    override var webView: WebView? = null

    override fun attach(context: Context) {}


    override fun getLoadingView(): FrameLayout = binding!!.preloadedCommonLoadingViewHolder

    override fun getReloadButton(): View = binding!!.preloadedCommonReloadButton

    override fun getToolbar(): Toolbar = binding!!.preloadedCommonWebViewToolbar

    override fun release() {
        val root = binding!!.preloadedCommonViewHolder
        // This runs before the binding is nulled, because the holder can only be reached through
        // the binding.
        addWebViewToHolderUseCase.removeWebView(root)

        preloadedWebViewUseCase.clear()
        binding = null
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = KnowledgeBaseWebBinding.inflate(inflater, container, false)

        // Reuse the preloaded WebView when there is one
        val preloadedWebView = preloadedWebViewUseCase.getPreloadedWebView() ?: WebView(inflater.context)

        webView = preloadedWebView

        binding!!.preloadedCommonViewHolder.let {
            addWebViewToHolderUseCase.attachWebView(preloadedWebView, it)
        }

        val url = urlsProvider.countingUrl
        preloadedWebViewUseCase.preload(url, webViewClient, webChromeClient)
        return binding!!.root
    }
}
