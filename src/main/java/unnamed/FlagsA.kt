package unnamed

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar

/**
 * The views of a web page screen ([BaseWebViewFragment], [BaseWebFragment]): the page's WebView,
 * its toolbar and the view a tap on the page's area goes to, kept while the screen's view lives.
 */
interface FlagsA : BindingProvider {

    /** The page's WebView; null while the screen has no view. */
    val webView: WebView?

    /** The view the screen sets a click listener on (the page's root); null while there is no view. */
    val clickView: View?

    /** The screen's toolbar; the screen must have its view. */
    fun getToolbar(): Toolbar

    /** The screen is (again) shown in [context]'s activity. */
    fun setActivity(context: Context)

    /** Loads [url] unless the WebView already shows it; nothing without a WebView or a URL. */
    suspend fun checkAndReloadWebViewIfNeeded(url: String?)
}
