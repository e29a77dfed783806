package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

abstract class SettingsFragment2(
    viewModelFactory: ViewModelFactory,
    bindingProvider: FlagsA,
    private val accountVerificationWebViewClient: AccountVerificationWebViewClient,
    private val accountVerificationWebChromeClientApi: AccountVerificationWebChromeClientApi,
    webViewCustomizer: WebViewCustomizer,
    onBackPressedProvider: ActivityOnBackPressedProvider,
    private val cameraPermissionUseCase: CameraPermissionUseCase,
    geolocationPermissionUseCaseApi: GeolocationPermissionUseCaseApi,
    preloadedWebViewUseCase: PreloadedWebViewUseCase,
    internal val verificationOpenCounterUseCase: VerificationOpenCounterUseCase
) : BaseWebFragment(
    viewModelFactory,
    bindingProvider,
    accountVerificationWebChromeClientApi,
    accountVerificationWebViewClient,
    webViewCustomizer
) {


    val toolbarVisible: Boolean = true

    override fun getTitle(): String = getString(StringResources.verification_account_text)

    fun verificationViewModel(): AccountVerificationViewModel = viewModel!! as AccountVerificationViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppScope.launch {
            verificationOpenCounterUseCase.increment()
        }
        setupObservers()
        setupListeners()
    }

    private fun setupObservers() {
        val isLoadingFlow = verificationViewModel().isLoading
        val startedState = Lifecycle.State.STARTED
        val loadingOwner = viewLifecycleOwner
        loadingOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to that state.
            loadingOwner.repeatOnLifecycle(startedState) {
                isLoadingFlow.collect { isLoading ->
                    bindingProvider.getLoadingView().isVisible = isLoading
                    // isInvisible keeps the WebView's layout space while loading, so the page does
                    // not shift when the progress bar hides.
                    bindingProvider.webView?.isInvisible = isLoading
                }
            }
        }
        val pendingActionFlow = verificationViewModel().pendingActionFlow
        val actionOwner = viewLifecycleOwner
        actionOwner.lifecycleScope.launch {
            actionOwner.repeatOnLifecycle(startedState) {
                // Collected with an empty body, so emissions are consumed and have no effect on
                // the screen.
                pendingActionFlow.collect { }
            }
        }
    }


    private fun setupListeners() {
        val takePictureLauncher =
            registerForActivityResult(TakePhotoContract()) { photoUri: Uri? ->
                accountVerificationWebChromeClientApi.filePathCallback?.onReceiveValue(photoUri?.let { arrayOf(it) })
            }
        // Hands picked files over to the chooser request that is waiting for them
        val fileResults = Channel<Array<Uri>?>()
        val fileChooserLauncher =
            registerForActivityResult(GetContentContract(1)) { fileResult: Uri? ->
                if (fileResult != null) {
                    // trySend on this rendezvous channel delivers only if a receiver is already
                    // suspended in receive; otherwise the result is dropped.
                    fileResults.trySend(arrayOf(fileResult))
                } else {
                    // A cancelled pick (null Uri) falls through to the camera, whose result goes
                    // straight to filePathCallback instead of the channel.
                    fileResults.trySend(null)
                    takePictureLauncher.launch(Unit)
                }
            }
        val chooserStartListener: () -> Unit = {
            fileChooserLauncher.launch(Unit)
            lifecycleScope.launch {
                // Suspends until a file arrives or the pick is cancelled; a cancelled pick ends
                // here and leaves the callback to the camera result.
                fileResults.receive()?.let { accountVerificationWebChromeClientApi.filePathCallback?.onReceiveValue(it) }
            }
        }
        accountVerificationWebChromeClientApi.onChooserRequested = chooserStartListener
        accountVerificationWebViewClient.setSettingsDoneListener {
            parentFragmentManager.popBackStack()
        }

    }

    /**
     * The camera permission dialog's settings button (the activation's OK action): the app's
     * system settings page opens, where the refused camera permission can be allowed.
     */
    fun onSettingsButtonClick() {
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
        )
    }

    /** The verification's success page was reached (the client's done listener closes the page): the view model learns it. */
    fun onSuccessUrl(signal: Any?) {
        verificationViewModel().onVerificationSent()
    }

    /** The verification's failure page was reached: the page starts again from its first URL, the view model's retry raised. */
    fun onFailureUrl(signal: Any?) {
        verificationViewModel().retryFlow.tryEmit(Unit)
        bindingProvider.webView?.loadUrl(getInitialUrl())
    }

    fun cancelFileChooser() {
        // Passing null reports a cancelled chooser; an exception here is caught and only logged.
        try {
            accountVerificationWebChromeClientApi.filePathCallback?.onReceiveValue(null)
        } catch (e: Exception) {
            Log.e("onShowFileChooser", "Everything is fine, showFileChooser result was already called")
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}

/** The account verification page (the file chooser it cancels, its sign-in launcher) under the name its actions use. */
typealias BaseAccountVerificationFragment = SettingsFragment2
