package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

abstract class BaseWebFragment(
    viewModelFactory: ViewModelFactory,
    bindingProvider: FlagsA,
    customWebChromeClient: CustomWebChromeClient,
    customWebViewClient: WebViewErrorReporterClient,
    webViewCustomizer: WebViewCustomizer
) : BaseWebViewFragment(
    bindingProvider,
    webViewCustomizer,
    customWebChromeClient,
    customWebViewClient
) {

    private val bindingProvider: FlagsA = bindingProvider

    final override val toolbarBackground: Int? = ToolbarResourceIds.toolbarBackground

    abstract fun getTitle(): String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar state load runs in lifecycleScope, so it is cancelled with the fragment's
        // lifecycle.
        lifecycleScope.launch { LoadToolbarState(this@BaseWebFragment) }
        val root = bindingProvider.getToolbar()
        val requireActivity = this.requireActivity()
        setupToolbar(root, requireActivity)
        // The title is set after setupToolbar so that setup does not overwrite it.
        bindingProvider.getToolbar().setTitle(getTitle())
    }


}
