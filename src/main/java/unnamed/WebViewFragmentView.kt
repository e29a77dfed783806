package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar

internal class WebViewFragmentView : BindingProvider {
  /**
   * Valid only from onCreateView until onDestroyView; reading it earlier throws.
   */
  lateinit var binding: WebViewFragmentBinding

  override fun onAttach(context: Context) {
    // Nothing to set up.
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
    // Passing false leaves attaching the root to the caller.
    binding = WebViewFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // Destroys the WebView when the fragment view goes away.
    binding.webView.destroy()
  }
  /**
   * No optional view is provided.
   */
  override val optionalView: View?
    get() = null

  override val toolbar: Toolbar
    get() = binding.toolbar
  override val loadingViewHolder: FrameLayout
    get() = binding.loadingViewHolder

  override val webView: WebView
    get() = binding.webView
}
