/*
 * Watches WebView load progress for the social login owner. At 100 it sets the loading state and,
 * while owner.loaded is set, reveals the view and then clears that flag.
 */
package unnamed

import android.webkit.WebChromeClient
import android.webkit.WebView
import kotlinx.coroutines.launch

class WebViewProgressClient(private val owner: SocialLoginWebView) : WebChromeClient() {
    private var pageLoaded = false

    override fun onProgressChanged(view: WebView?, newProgress: Int) {

        if (newProgress == 100) {
            owner.loadingState.value = true
        }

        if (newProgress == 100 && owner.loaded) {
            owner.webView?.fadeShowWithDefault()
            SocialLoginLoadingUseCase.execute(owner.getBindingProvider(), false)
            owner.loaded = false
        }

        // pageLoaded makes the URL check run once per load; progress 30, 70, 85, 100 checks only
        // at 70, and any value under 60 re-arms it.
        if (newProgress >= 60) {
            if (pageLoaded) return
            pageLoaded = true
            val url = view?.url
            if (url != null && owner.shouldOverrideUrlLoading(url)) {
                // onAuthPageLoaded suspends, so it is launched on AppScope instead of running
                // inside this callback.
                AppScope.launch { owner.onAuthPageLoaded() }
            }
        } else {
            pageLoaded = false
        }
    }
}
