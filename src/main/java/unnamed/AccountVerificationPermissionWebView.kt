package unnamed

import com.api.feature.analytics.reporters.ReporterApi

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
)

/** The activity's view-model factory keys the verification page's view model (AccountVerificationFragment's) under this name. */
typealias TermsViewModel = AccountVerificationPermissionWebView
