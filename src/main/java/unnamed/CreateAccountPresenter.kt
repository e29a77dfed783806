/*
 * Holds the shared dependencies and helpers of an e-mail account-creation presenter built on
 * ValidatingPresenter. A Unit channel is wrapped by a BackPressState emitter, and an experiment
 * flag is read once at construction. openDuoAuth forwards to the auth callbacks only while the
 * clean flag is set, and clears it first. showErrorDialog launches emitPage in the presenter
 * scope, so callers need not suspend.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.launch

abstract class CreateAccountPresenter(
    protected val emailValidationUseCase: EmailValidationUseCase,
    protected val shouldCleanProvider: ShouldCleanProvider,
    protected val reporter: ReporterApi,
    protected val showAlertDialogUseCase: ShowAlertDialogUseCase,
    protected val initializeExecutorUseCase: InitializeExecutorUseCase,
    protected val userRepository: UserRepository,
    protected val authCallbacks: AuthCallbacks,
    experimentsProviderApi: ExperimentsProviderApi
) : ValidatingPresenter(emailValidationUseCase) {

    internal val channel = ChannelFactory.create<Unit>()
    protected val emitter = BackPressState<Unit>(channel)
    private val _stateFlow = ChartValueMapper.create("")
    /**
     * The cast expects the provider to be an ExperimentsProvider and throws ClassCastException
     * otherwise. The flag is read once, so later experiment changes do not reach this presenter.
     */
    protected val registrationFlowEnabled = (experimentsProviderApi as ExperimentsProvider).getExperiment(
        RobotExperiment.RE_REGISTRATION_FLOW).enabled

    final override fun openDuoAuth() {
        val provider = shouldCleanProvider as ShouldCleanProviderImpl
        // Clearing the flag before the callback lets repeated calls open Duo auth at most once,
        // until something sets shouldClean again.
        if (provider.shouldClean) {
            provider.shouldClean = false
            authCallbacks.openDuoAuth()
        }
    }

    /**
     * The "create new account" button of the forgot-password error for an unknown e-mail: opens
     * the registration screen.
     */
    fun onCreateAccountClick() {
        authCallbacks.openRegistration()
    }

    /**
     * Every parameter has a default, so a bare call shows the generic error text with the OK
     * button, no icon and no action.
     */
    protected fun showErrorDialog(
        @StringRes title: Int = StringResources.error_text,
        actualTitle: String? = null,
        @StringRes message: Int = StringResources.error_text,
        @StringRes buttonText: Int = StringResources.darken_alert_dialog_ok,
        @DrawableRes icon: Int? = null,
        action: DialogAction? = null
    ) {
        // Each call starts its own coroutine, so two quick calls can emit two pages.
        presenterScope.launch {
            emitPage(title, actualTitle, message, buttonText, icon, action)
        }
    }
}

/**
 * The e-mail form presenter under the name its concrete presenter (EmailValidationPresenter, same
 * eight dependencies), its start step and its error-dialog coroutine (EmitPageCoroutine) use.
 */
typealias PresenterBase = CreateAccountPresenter
