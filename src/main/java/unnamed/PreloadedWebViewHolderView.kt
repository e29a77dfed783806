/*
 * Supplies the views for a screen that shows a preloaded WebView. createView inflates the binding,
 * takes the use case's WebView or builds a new one, and attaches it into the holder container. The
 * loading view, reload button and toolbar getters read the binding with !!, so they must be called
 * after createView and before release. release empties the container and drops the binding.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar

class PreloadedWebViewHolderView (
    val preloadedWebViewUseCase: PreloadedWebViewUseCase,
    val addWebViewToHolderUseCase: WebViewAttacher
) : FlagsA {

    override var webView: WebView? = null
    var viewHolder: KnowledgeBaseWebBinding? = null

    override fun attach(context: Context) {}

    override fun getLoadingView(): FrameLayout =
        viewHolder!!.preloadedCommonLoadingViewHolder


    override fun getReloadButton(): View =
        viewHolder!!.preloadedCommonReloadButton

    override fun getToolbar(): Toolbar =
        viewHolder!!.preloadedCommonWebViewToolbar

    override fun release() {
        viewHolder!!.preloadedCommonViewHolder.run {
            removeAllViews()
        }
        viewHolder = null
    }

    override fun createView(inflater: LayoutInflater, group: ViewGroup?): View {
        viewHolder = KnowledgeBaseWebBinding.inflate(inflater, group)
        // Falls back to a new WebView built from the inflater's context when the use case has
        // none.
        webView = preloadedWebViewUseCase.webView?: WebView(inflater.context)
        addWebViewToHolderUseCase.attachWebView(
            webView = webView!!,
            holder = viewHolder!!.preloadedCommonViewHolder
        )
        return viewHolder!!.root
    }
}
