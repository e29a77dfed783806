package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map

/**
 * The same accountVerificationCallbacks object is kept here under its own type and handed to the
 * base as callbacks; activationStateProviderApi stays in this class only.
 */
class AccountVerificationPermissionWebView(
    appData: UserAppData,
    private val accountVerificationCallbacks: AccountVerificationCallbacks,
    showAlertDialogUseCase: ShowAlertDialogUseCaseApi,
    private val activationStateProviderApi: AccountActivationStateProviderApi,
    permissionDialogResProviderApi: PermissionDialogResProviderApi,
    reporter: ReporterApi,
    askedForPermissionUseCase: AskedForPermissionUseCaseApi
) : PermissionWebViewBase (
    appData = appData,
    webViewCallbacks = accountVerificationCallbacks,
    showAlertDialogUseCase = showAlertDialogUseCase,
    permissionDialogResProviderApi = permissionDialogResProviderApi,
    reporter = reporter,
    askedForPermissionUseCase = askedForPermissionUseCase
) {
    /** The page is loading until it reports its first finished page ([onPageUrl]). */
    val isLoading: Flow<Boolean> = pageUrlFlow.map { it == null }

    /** The page's actions waiting for the screen, one collector taking each. */
    private val pendingActions = Channel<Unit>(Channel.UNLIMITED)
    val pendingActionFlow = ChannelReceiverWrapper(pendingActions)

    /** The page reached its success page (the documents went through): one action for the screen. */
    fun onVerificationSent() {
        pendingActions.trySend(Unit)
    }

    /** The user asked to try the verification again ([retrySignal]). */
    val retryFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}

/** The activity's view-model factory keys the verification page's view model (AccountVerificationFragment's) under this name. */
typealias TermsViewModel = AccountVerificationPermissionWebView

/** The verification page's view model under the name the page (SettingsFragment2) and its retry read it by. */
typealias AccountVerificationViewModel = AccountVerificationPermissionWebView
