package unnamed

import android.webkit.WebView
import com.api.feature.analytics.reporters.ReporterApi

/**
 * The platform page's web view client (WebViewFragment's): the web pages' client
 * ([PlatformWebViewClient]) that also tells the page when the web platform switched to another page
 * ([doOnSwitch]).
 */
class PlatformWebViewClientImpl(reporter: ReporterApi?) : PlatformWebViewClient(reporter) {

    private var onSwitch: () -> Unit = {}

    /** [action] runs each time the web view's page switches (its history is updated to a new URL). */
    fun doOnSwitch(action: () -> Unit) {
        onSwitch = action
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        if (!isReload) onSwitch()
    }
}
