package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar

class KnowledgeBaseWebViewFragment : FlagsA {
    override fun onAttach(context: Context) {
        // Nothing to set up on attach
    }

    lateinit var binding: CardBinder

    /**
     * The binding is kept so the getters below can reach its views; calling them before this runs
     * throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View = CardBinder.inflate(inflater,container, false)
        .also {
            binding = it
        }.root


    override fun getLoadingViewHolder(): FrameLayout {
        return binding.loadingViewHolder
    }

    /**
     * No header view is supplied.
     */
    override fun getHeaderView(): View? {
        return null
    }

    override fun getToolbar(): Toolbar {
        return binding.toolbar
    }

    override fun getWebView(): WebView {
        return binding.webView
    }

    override fun onDestroyView() {
        // Destroys the WebView when the view goes away; the binding itself stays assigned.
        binding.webView.destroy()
    }


}
