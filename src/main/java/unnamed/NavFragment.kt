package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback

/**
 * The knowledge base's page (ModuleFactory 20): [knowledgeBaseWebViewFragment]'s views show the
 * page [linkHandler] was last handed (KnowledgeBaseNavigator: a help article), else the site's
 * knowledge base ([UrlsProvider.knowledgeBaseUrl]), in a WebView set up by
 * [BaseWebController] with the error-reporting page client and the chrome client that shows the
 * page's dialogs. Back goes back in the page's history first, then leaves the screen.
 */
class NavFragment(
    val viewModelFactory: ViewModelFactory,
    val knowledgeBaseWebViewFragment: FlagsA,
    val cancelableCheck: CustomWebChromeClient,
    val webViewErrorReporterClient: WebViewErrorReporterClient,
    val baseWebController: BaseWebController,
    val deepLinkA: UrlsProvider,
    val linkHandler: KnowledgeBaseLinkHandler? = null,
) : ScreenFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        knowledgeBaseWebViewFragment.createView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = knowledgeBaseWebViewFragment.webView ?: return
        BaseWebController.configureWebView(webView, webViewErrorReporterClient, cancelableCheck)
        val url = linkHandler?.url ?: deepLinkA.knowledgeBaseUrl
        baseWebController.syncCookies(webView, url)
        if (savedInstanceState == null || webView.url == null) webView.loadUrl(url)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val page = knowledgeBaseWebViewFragment.webView
                if (page != null && page.canGoBack()) {
                    page.goBack()
                } else {
                    // Only once the page has no history left does the back press go on to the activity.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    override fun onDestroyView() {
        knowledgeBaseWebViewFragment.onDestroyView()
        super.onDestroyView()
    }
}
