package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity

/** The [FlagsA] the web page screens are created with: the layout web_page_fragment's views. */
class WebPageBindingProvider : FlagsA {

    private var root: View? = null
    private var toolbar: Toolbar? = null

    override var webView: WebView? = null
        private set

    override val clickView: View?
        get() = root

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.web_page_fragment, container, false)
        root = view
        toolbar = view.findViewById(R.id.web_page_toolbar)
        webView = view.findViewById(R.id.web_page_web_view)
        return view
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        toolbar = null
        root = null
    }

    override fun getToolbar(): Toolbar =
        checkNotNull(toolbar) { "The web page's toolbar is read while the screen has no view" }

    /** The toolbar's up button goes back in [context]'s activity (when it is one). */
    override fun setActivity(context: Context) {
        val activity = context as? FragmentActivity ?: return
        toolbar?.setupWithActivity(activity)
    }

    override suspend fun checkAndReloadWebViewIfNeeded(url: String?) {
        val view = webView ?: return
        if (url == null || view.url == url) return
        view.loadUrl(url)
    }
}
