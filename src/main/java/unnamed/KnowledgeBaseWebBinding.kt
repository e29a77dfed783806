package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.api.resources.CenteredToolbar
import com.github.ybq.android.spinkit.SpinKitView

/**
 * The web page layout preloaded_webview_common_fragment's views under their names: the views
 * [CardBinder] (layoutType 2) looks up, in its order (spinner, loading holder, reload button, the
 * page's holder, the container, the toolbar).
 */
class KnowledgeBaseWebBinding(private val binder: CardBinder) : ViewBinding {
    val preloadedCommonLoadingSpinKitView: SpinKitView get() = binder.viewA as SpinKitView
    val preloadedCommonLoadingViewHolder: FrameLayout get() = binder.viewB as FrameLayout
    val preloadedCommonReloadButton: ImageButton get() = binder.viewC as ImageButton
    val preloadedCommonViewHolder: FrameLayout get() = binder.viewD as FrameLayout
    val preloadedCommonWebViewContainer: LinearLayout get() = binder.viewE as LinearLayout
    val preloadedCommonWebViewToolbar: CenteredToolbar get() = binder.viewF as CenteredToolbar

    override fun getRoot(): View = binder.root

    companion object {
        /** Inflates the layout (added to [parent] when [attachToParent]) and looks up its views. */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = false): KnowledgeBaseWebBinding {
            val binding = KnowledgeBaseWebBinding(CardBinder.inflate(inflater, parent))
            if (attachToParent) parent?.addView(binding.root)
            return binding
        }
    }
}
