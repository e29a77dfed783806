package unnamed

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar

/**
 * The views of a web page screen ([BaseWebViewFragment], [BaseWebFragment]): the page's WebView,
 * its toolbar, loading view and reload button, kept while the screen's view lives
 * ([PreloadedWebViewHolderView] is the one the app creates).
 */
interface FlagsA : BindingProvider {

    /** The page's WebView; null while the screen has no view. */
    val webView: WebView?

    /** A view whose taps the screen takes itself (none by default). */
    val clickView: View?
        get() = null

    /** The screen's toolbar; the screen must have its view. */
    fun getToolbar(): Toolbar

    /** The view shown while the page loads; the screen must have its view. */
    fun getLoadingView(): FrameLayout

    /** The button that loads the page again (none by default); the screen must have its view. */
    fun getReloadButton(): View? = null

    /** A view above the page (none by default). */
    fun getHeaderView(): View? = null

    /** The screen is (again) shown in [context]'s activity. */
    fun attach(context: Context) {}

    /** As [attach]: the page screens call it so. */
    fun setActivity(context: Context) = attach(context)

    /** Lets the views go (the WebView leaves its holder). */
    fun release() {}

    override fun onDestroyView() = release()

    /** Loads [url] unless the WebView already shows it; nothing without a WebView or a URL. */
    suspend fun checkAndReloadWebViewIfNeeded(url: String?) {
        val view = webView ?: return
        if (url == null || view.url == url) return
        view.loadUrl(url)
    }
}
