/*
 * Holds the views of the platform web view layout for a web view fragment. onCreateView inflates
 * the layout, finds the four required children and stores them in binding, and the accessors read
 * from binding afterwards. binding is null before onCreateView and after onDestroyView. In that
 * window the accessors that use !! throw, while webView returns null.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.github.ybq.android.spinkit.SpinKitView

class PlatformWebViewFragmentView : WebViewFragmentLayout {
    /**
     * Set only when all four children are found, and cleared in onDestroyView.
     */
    @JvmField
    var binding: MultiLayoutBinding? = null

    override fun onAttach(context: Context) {
    }

    /**
     * Call this only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    override fun loadingView(): FrameLayout {
        val binding = this.binding!!
        val loadingViewHolder = binding.loadingViewHolder
        return loadingViewHolder
    }

    /**
     * This is the nullable counterpart of platformWebView(). It yields null instead of throwing
     * when there is no binding.
     */
    override val webView: WebView? get() = binding?.platformWebView

    override fun platformWebView(): WebView {
        val binding = this.binding!!
        val platformWebView = binding.platformWebView
        return platformWebView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // attachToRoot is false, so the caller attaches the returned root itself.
        val view = inflater.inflate(LayoutIds2.platform_webview_fragment, container, false)
        // id is updated before each lookup, so on failure it names the first missing child. For
        // example, if the holder exists but the resize image does not, id is platform_resize when
        // the exception is thrown.
        var id = ViewIds2.loading_view_holder
        val loadingViewHolder = ViewBindings.findChildViewById(view, id) as FrameLayout?
        if (loadingViewHolder != null) {
            // The root is cast to RelativeLayout and passed to the binding twice, once as the root
            // and once as a layout field.
            val rootLayout = view as RelativeLayout
            id = ViewIds2.platform_resize
            val platformResize = ViewBindings.findChildViewById(view, id) as ImageView?
            if (platformResize != null) {
                id = ViewIds2.platform_web_view
                val platformWebView = ViewBindings.findChildViewById(view, id) as WebView?
                if (platformWebView != null) {
                    id = ViewIds2.progress_layout
                    val progressLayout = ViewBindings.findChildViewById(view, id) as SpinKitView?
                    if (progressLayout != null) {
                        binding =
                            MultiLayoutBinding(rootLayout, loadingViewHolder, rootLayout, platformResize, platformWebView, progressLayout)
                        return rootLayout
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    fun platformResize(): ImageView {
        val binding = this.binding!!
        val platformResize = binding.platformResize
        return platformResize
    }

    override fun view(): View? {
        return null
    }

    /**
     * Dropping the binding releases the views. After this, the !! accessors throw.
     */
    override fun onDestroyView() {
        binding = null
    }
}
