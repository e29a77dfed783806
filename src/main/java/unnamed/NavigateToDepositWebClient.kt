package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.api.feature.analytics.reporters.ReporterApi

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Opens the deposits screen when a visited URL contains the deposit page's path (countingName), and otherwise
 * keeps the inherited WebView behaviour.
 */
class NavigateToDepositWebClient(
    val urlsProvider: UrlsProvider,
    reporter: ReporterApi,
    val navigateToDepositCallback: NavigateToDepositCallback,
) : WithdrawAction(
    urlsProvider,
    reporter
) {

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // A null URL never matches. The inherited history update still runs after navigating.
        if (url?.contains(urlsProvider.countingName) == true) {
            navigateToDepositCallback.goToDeposits()
        }
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    /**
     * Starts a background job when the user verification document types are requested.
     * The request itself is passed on unchanged.
     * */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // A null request gives the text "null", which matches neither check.
        val url = request?.url.toString()
        if (url.contains("user-verification") && url.contains("document-types")) {
            GlobalScope.launch {
            }
        }
        return super.shouldInterceptRequest(view, request)
    }
}
