/*
 * Extends WebViewClient to track the current page URL, run callbacks when a page finishes, and
 * report load, HTTP, SSL and renderer failures to an optional reporter as WEB_VIEW_ERROR events.
 * Each error handler builds a set of FirebaseProperty values tagged with webViewId and a type
 * naming the callback, then reports it. When the renderer is lost, the client destroys the view
 * and passes it to onRenderProcessGone.
 */
package unnamed

import android.graphics.Bitmap
import android.net.http.SslError
import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.launch

abstract class WebViewErrorReporterClient(private val reporter: ReporterApi?) : WebViewClient() {

    private val reportedErrors = mutableSetOf<Set<FirebaseProperty>>()

    var onRenderProcessGone: (WebView?) -> Unit = {}
    var onPageFinished: () -> Unit = {}

    /** The URL of the page last started or finished loading; null before the first load. */
    var currentUrl: String? = null
        private set

    private var pageFinishedAction: (suspend () -> Unit)? = null

    /**
     * [action] runs after each page finishes, in the coroutine scope of the WebView's lifecycle owner
     * (a fragment's view), so it is cancelled with that view; without an owner it does not run.
     */
    fun setPageFinishedAction(action: suspend () -> Unit) {
        pageFinishedAction = action
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Set before the load finishes, so currentUrl already points at the new page while it is
        // still loading.
        currentUrl = url
    }

    /**
     * Override in subclasses to label reports; if it is left null, toString() puts the text "null"
     * into each web_view property.
     */
    open val webViewId: String? = null

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A null finishing URL keeps the value recorded by onPageStarted.
        if (url != null) currentUrl = url
        onPageFinished.invoke()
        // The plain onPageFinished callback always runs first and synchronously; the stored action
        // runs only after it, and not at all if none was set.
        val action = pageFinishedAction ?: return
        view?.findViewTreeLifecycleOwner()?.lifecycleScope?.launch { action() }
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String,
    ) {
        // The type value tells this deprecated overload apart from the request-based one below in
        // reports.
        val props = setOf(
            FirebaseProperty("web_view", webViewId.toString()),
            FirebaseProperty("type", "onReceivedError_deprecated"),
            FirebaseProperty("code", errorCode.toString()),
            FirebaseProperty("description", description),
        )
        if (reportedErrors.any { it == props }) {
            reportedErrors.add(props)
        }
        // With no reporter nothing is sent, but the platform's default handling still follows.
        reporter?.reportErrorEvent(AnalyticsEvent.WEB_VIEW_ERROR, *props.toTypedArray())
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse,
    ) {
        val props = setOf(
            FirebaseProperty("web_view", webViewId.toString()),
            FirebaseProperty("type", "onReceivedHttpError"),
            FirebaseProperty("code", errorResponse.statusCode.toString()),
            FirebaseProperty("description", errorResponse.reasonPhrase.toString()),
        )
        // Responses with status 404 or 422 are not reported; for example, a 500 is sent and a 404
        // is not.
        if (errorResponse.statusCode != 404 && errorResponse.statusCode != 422) {
            if (reportedErrors.any { it == props }) {
                reportedErrors.add(props)
            }
            reporter?.reportErrorEvent(AnalyticsEvent.WEB_VIEW_ERROR, *props.toTypedArray())
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        val props = setOf(
            FirebaseProperty("web_view", webViewId.toString()),
            FirebaseProperty("type", "onReceivedSslError"),
            FirebaseProperty("code", error.primaryError.toString()),
            FirebaseProperty("description", error.certificate.toString()),
        )
        if (reportedErrors.any { it == props }) {
            reportedErrors.add(props)
        }
        reporter?.reportErrorEvent(AnalyticsEvent.WEB_VIEW_ERROR, *props.toTypedArray())
        // The default WebViewClient behaviour cancels the load on an SSL error.
        super.onReceivedSslError(view, handler, error)
    }

    override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?,
    ): Boolean {
        Log.e("ERROR_WEB_VIEW", detail.toString())
        // There is no code property here, so this set holds three entries instead of four.
        val props = setOf(
            FirebaseProperty("web_view", webViewId.toString()),
            FirebaseProperty("type", "onRenderProcessGone"),
            FirebaseProperty("description", detail.toString()),
        )
        if (reportedErrors.any { it == props }) {
            reportedErrors.add(props)
        }
        reporter?.reportErrorEvent(AnalyticsEvent.WEB_VIEW_ERROR, *props.toTypedArray())
        // The crashed view is destroyed before onRenderProcessGone runs, so the callback gets an
        // unusable WebView and must swap in a new one.
        view?.destroy()
        onRenderProcessGone.invoke(view)
        // Returning true tells the WebView framework the app handled the loss; returning false
        // would let the system kill the app process.
        return true
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        val props = setOf(
            FirebaseProperty("web_view", webViewId.toString()),
            FirebaseProperty("type", "onReceivedError"),
            FirebaseProperty("code", error.errorCode.toString()),
            FirebaseProperty("description", error.description.toString()),
        )
        if (reportedErrors.any { it == props }) {
            reportedErrors.add(props)
        }
        reporter?.reportErrorEvent(AnalyticsEvent.WEB_VIEW_ERROR, *props.toTypedArray())
        super.onReceivedError(view, request, error)
    }
}
