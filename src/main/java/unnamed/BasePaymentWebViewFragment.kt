/*
 * Base class for payment web-view fragments that shares one verification web-view client with the
 * parent fragment and closes the web view once that client's back-press state emits true.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle

abstract class BasePaymentWebViewFragment(
    bindingProvider: FlagsA,
    customWebChromeClient: CustomWebChromeClient,
    val commonNavigateToVerificationWebViewClient: NavigateToVerificationWebViewClient,
    viewModelFactory: ViewModelFactory,
    webViewCustomizer: WebViewCustomizer
) :
    BaseWebFragment(
        viewModelFactory,
        bindingProvider,
        customWebChromeClient,
        commonNavigateToVerificationWebViewClient,
        webViewCustomizer
    ) {


    /**
     * Final, so no subclass can drop the back-press collection.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is tied to viewLifecycleOwner at STARTED, not to the fragment itself; a false value
        // leaves the web view open.
        commonNavigateToVerificationWebViewClient.backPressState
            .collect(Lifecycle.State.STARTED, viewLifecycleOwner) {
                if (it) closeWebView()
            }
    }
}
