package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

/**
 * Views of a web page screen (layout web_view_fragment): the toolbar, the page's WebView and the
 * holder of the view shown while the page loads.
 */
class WebViewFragmentBinding(
    val rootView: FrameLayout,
    val toolbar: Toolbar,
    val webView: WebView,
    val loadingViewHolder: FrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Inflates the layout into [parent] (attached when [attachToParent]) and looks up its views. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WebViewFragmentBinding {
            val view = inflater.inflate(R.layout.web_view_fragment, parent, false)
            if (attachToParent) parent?.addView(view)
            return WebViewFragmentBinding(
                view as FrameLayout,
                checkNotNull(view.findViewById<Toolbar>(R.id.toolbar)),
                checkNotNull(view.findViewById<WebView>(R.id.web_view)),
                checkNotNull(view.findViewById<FrameLayout>(R.id.loading_view_holder)),
            )
        }
    }
}
