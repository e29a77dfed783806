/*
 * Inflates a WebViewFragmentBinding without attaching it to the container, and serves its web
 * view, toolbar and loading holder through the FlagsA overrides.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar

internal class WebViewFragmentView : FlagsA {
  /**
   * Assigned only in createView, so every accessor below throws if it is read before createView
   * runs.
   */
  lateinit var binding: WebViewFragmentBinding

  override fun attach(context: Context) {
    // Nothing to set up.
  }

  override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
    binding = WebViewFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // Frees the web view's resources when the fragment view is torn down.
    binding.webView.destroy()
  }
  override fun getHeaderView(): View? = null

  override fun getToolbar(): Toolbar = binding.toolbar
  override fun getLoadingView(): FrameLayout = binding.loadingViewHolder

  override val webView: WebView
    get() = binding.webView
}
