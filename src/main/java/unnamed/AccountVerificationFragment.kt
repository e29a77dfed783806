/*
 * Hosts an account-verification web page on top of SettingsFragment2, overriding its view-model,
 * URL and script hooks with values from the injected providers. After the base view setup runs, it
 * hands the WebView client the fragment's coroutine scope and the view lifecycle owner. It then
 * collects the client's success and failure URL flows while the view is at least STARTED, passing
 * each value to onSuccessUrl or onFailureUrl.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope

class AccountVerificationFragment(
    private val urlsProvider: UrlsProvider,
    private val viewModelFactory: ViewModelFactory,
    bindingProvider: AccountVerificationViewBinder,
    private val accountVerificationWebViewClient: AccountVerificationWebViewClient,
    accountVerificationWebChromeClientApi: AccountVerificationWebChromeClient,
    private val scriptsManager: ScriptsManager,
    webViewCustomizer: WebViewCustomizer,
    onBackPressedProvider: ActivityOnBackPressedProvider,
    preloadedWebViewUseCase: PreloadedWebViewUseCase,
    cameraPermissionUseCase: CameraPermissionUseCase,
    geolocationPermissionUseCase: GeolocationPermissionUseCaseApi,
    verificationOpenCounterUseCase: VerificationOpenCounterUseCase,
) : SettingsFragment2(
    viewModelFactory,
    bindingProvider,
    accountVerificationWebViewClient,
    accountVerificationWebChromeClientApi,
    webViewCustomizer,
    onBackPressedProvider,
    cameraPermissionUseCase,
    geolocationPermissionUseCase,
    preloadedWebViewUseCase,
    verificationOpenCounterUseCase,
) {

    /**
     * The view model is scoped to this fragment and built by the injected factory, then returned
     * typed only as ViewModel.
     */
    override fun viewModelLazy(): Lazy<ViewModel>? =
        viewModels<AccountVerificationViewModel>(
            ownerProducer = { this },
            factoryProducer = { viewModelFactory },
        )

    override fun getInitialUrl(): String =
        urlsProvider.verificationUrl

    /**
     * The displayed URL is the same verification URL that is first loaded.
     */
    override fun getDisplayUrl(): String =
        urlsProvider.verificationUrl

    override suspend fun injectScripts(webView: WebView?) {
        // The script is loaded even when there is no WebView to run it in
        val script = scriptsManager.getScript(urlsProvider.scriptUrl, false)
        // A null callback means the script's result value is discarded.
        webView?.evaluateJavascript(script, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accountVerificationWebViewClient.apply {
            // The fragment's lifecycleScope lasts until the fragment is destroyed, while the view
            // lifecycle owner ends at onDestroyView, so the two assignments carry different
            // lifetimes.
            coroutineScope = this@AccountVerificationFragment.lifecycleScope
            verificationScope = viewLifecycleOwner
        }

        val successUrlFlow = accountVerificationWebViewClient.successUrlState
        // Capturing the owner once makes the launch and repeatOnLifecycle use the same view
        // lifecycle.
        val successLifecycleOwner = viewLifecycleOwner
        successLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so URLs are not handled while the view is stopped.
            successLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                successUrlFlow.collect { onSuccessUrl(it) }
            }
        }

        val failureUrlFlow = accountVerificationWebViewClient.failureUrlState
        val failureLifecycleOwner = viewLifecycleOwner
        // Failure URLs follow the same lifecycle-bound collection as success URLs.
        failureLifecycleOwner.lifecycleScope.launch {
            failureLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                failureUrlFlow.collect { onFailureUrl(it) }
            }
        }
    }
}
