/*
 * Moves a WebView into a FrameLayout holder, detaching it from any earlier parent first, and
 * empties the holder again.
 */
package unnamed

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

object WebViewAttacher {
	@JvmStatic
	fun attachWebView(webView: WebView, holder: FrameLayout) {
		// A View can have only one parent, so the old parent is emptied entirely before the
		// WebView is added.
		if (webView.parent != null) {
			(webView.parent as ViewGroup).removeAllViews()
		}
		holder.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
	}

	/** The WebView [attachWebView] put in [holder] leaves it. */
	@JvmStatic
	fun removeWebView(holder: FrameLayout) = holder.removeAllViews()
}
