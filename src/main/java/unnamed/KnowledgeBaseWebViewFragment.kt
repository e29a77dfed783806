/*
 * Fragment built on FlagsA that inflates a web view layout binding and supplies its loading
 * holder, toolbar and WebView through the overrides, with no header view.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar

class KnowledgeBaseWebViewFragment : FlagsA {
    override fun attach(context: Context) {
        // Nothing to set up on attach
    }

    /**
     * Set only in createView; the getters below throw UninitializedPropertyAccessException if
     * called before the view is created.
     */
    lateinit var binding: WebViewFragmentBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View = WebViewFragmentBinding.inflate(inflater,container, false)
        .also {
            binding = it
        }.root


    override fun getLoadingView(): FrameLayout {
        return binding.loadingViewHolder
    }

    override fun getHeaderView(): View? {
        return null
    }

    override fun getToolbar(): Toolbar {
        return binding.toolbar
    }

    override val webView: WebView
        get() = binding.webView

    /**
     * Releases the WebView's resources when the fragment's view is torn down.
     */
    override fun onDestroyView() {
        binding.webView.destroy()
    }


}
