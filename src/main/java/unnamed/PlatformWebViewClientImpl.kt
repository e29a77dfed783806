package unnamed

import android.graphics.Bitmap
import android.webkit.WebView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import com.api.feature.analytics.reporters.ReporterApi

/**
 * The platform page's web view client (WebViewFragment's): the web pages' client
 * ([PlatformWebViewClient]) that also tells the page when the web platform switched to another page
 * ([doOnSwitch]).
 */
class PlatformWebViewClientImpl(reporter: ReporterApi?) : PlatformWebViewClient(reporter) {

    private var onSwitch: () -> Unit = {}

    /** Whether the page last started has finished loading. */
    private val pageLoaded = MutableStateFlow(false)

    /** Returns once the page last started has finished loading (at once when it has). */
    suspend fun awaitPageLoaded() {
        pageLoaded.first { it }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        pageLoaded.value = false
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        pageLoaded.value = true
        super.onPageFinished(view, url)
    }

    /** [action] runs each time the web view's page switches (its history is updated to a new URL). */
    fun doOnSwitch(action: () -> Unit) {
        onSwitch = action
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        if (!isReload) onSwitch()
    }
}
