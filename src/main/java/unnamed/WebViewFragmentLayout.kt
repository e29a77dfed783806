package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.github.ybq.android.spinkit.SpinKitView

/**
 * The views of the trading room's web page (PlatformWebViewFragmentView, the page BaseWebViewFragment
 * shows through PlatformWebFragment) under the page's own names: its loading view, its WebView, its
 * view made in [onCreateView]. As a web page's views ([FlagsA]) they are these (its webView, null
 * while it has no view, the implementation gives); the page has no toolbar.
 */
interface WebViewFragmentLayout : FlagsA {

    /** The page is (again) shown in [context]'s activity. */
    fun onAttach(context: Context)

    /** The view shown while the page loads; the page must have its view. */
    fun loadingView(): FrameLayout

    /** The page's WebView; the page must have its view. */
    fun platformWebView(): WebView

    /** Inflates the page's view (not attached to [container]) and keeps its children. */
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View?

    /** A view above the page, if any. */
    fun view(): View?

    override fun attach(context: Context) = onAttach(context)

    override fun getLoadingView(): FrameLayout = loadingView()

    override fun getHeaderView(): View? = view()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        checkNotNull(onCreateView(inflater, container)) { "The platform page made no view" }

    override fun getToolbar(): Toolbar = throw IllegalStateException("The platform page has no toolbar")
}

/** A web page's WebView while it has its view, else null, as the platform page reads it. */
val FlagsA.platformWebView: WebView?
    get() = webView

/** A web page's loading view (its view must exist), as the platform page reads it. */
val FlagsA.loadingView: FrameLayout
    get() = getLoadingView()

/** The platform page's resize handle (its view must exist). */
val PlatformWebViewFragmentView.platformResize: ImageView
    get() = platformResize()

// The platform page's binding is MultiLayoutBinding's variant 11 (root, loading view holder, root,
// resize handle, WebView, progress): its slots under the page's names.

/** Variant 11's loading view holder (its titleView slot). */
val MultiLayoutBinding.loadingViewHolder: FrameLayout
    get() = titleView as FrameLayout

/** Variant 11's resize handle (its iconView slot). */
val MultiLayoutBinding.platformResize: ImageView
    get() = iconView as ImageView

/** Variant 11's WebView (its secondaryView slot). */
val MultiLayoutBinding.platformWebView: WebView
    get() = secondaryView as WebView

/** Variant 11's progress ring (its contentView slot). */
val MultiLayoutBinding.progressLayout: SpinKitView
    get() = contentView as SpinKitView
