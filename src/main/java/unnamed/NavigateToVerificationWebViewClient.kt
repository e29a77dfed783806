package unnamed

import android.webkit.WebView

import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class NavigateToVerificationWebViewClient(
    urlsProvider: UrlsProvider,
    reporter: ReporterApi
) : WebViewErrorReporterClient(reporter) {

    /**
     * Source for progressFlow, which wraps it; only doUpdateVisitedHistory writes to it here.
     */
    val originalProgressFlow = MutableSharedFlow<Boolean>()

    val progressFlow = BackPressState(originalProgressFlow)

    /** The progress flow under the name the web pages' base (BasePaymentWebViewFragment) closes the page by: true once the verification page is reached. */
    val backPressState get() = progressFlow

    override fun doUpdateVisitedHistory(
        webView: WebView?,
        url: String?,
        isReload: Boolean
    ) {
        super.doUpdateVisitedHistory(webView, url, isReload)
        // Reaching the verification page is reported through the progress flow
        if (url?.contains("/verification") == true) {
            // The emission runs in a coroutine launched on Main, not inline in this callback.
            CoroutineLauncher.launch(
                scope = CoroutineDispatchers.Main,
                block = { originalProgressFlow.emit(true) }
            )
        }
    }
}
