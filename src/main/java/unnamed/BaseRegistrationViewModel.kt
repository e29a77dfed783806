package unnamed

import androidx.lifecycle.viewModelScope
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

abstract class BaseRegistrationViewModel(
    emailValidationUseCase: ValidationUseCase,
    passwordValidationUseCase: ValidationUseCase,
    checkboxValidationUseCase: CheckboxValidationUseCase,
    registerUseCase: RegisterUseCase,
    appData: AppDataRepository,
    reporter: ReporterApi,
    baseRegistrationCallback: RegistrationCallback,
    successRegisterUseCase: SuccessRegisterUseCase,
    successLoginUseCase: SuccessLoginUseCase,
    events: EventsFlowsProvider
) : FormViewModel(emailValidationUseCase) {

    val passwordValidationUseCase: ValidationUseCase = passwordValidationUseCase

    val emailValidError = ChartValueMapper.create<ValidationResult>(ValidationSuccess)
    val emailValidationError = ChatStateFlow(emailValidError)

    val emailErrorError = ChartValueMapper.create("")
    val emailErrorState = ChatStateFlow(emailErrorError)

    /** Whether the e-mail has an error text to show. */
    val emailError: Flow<Boolean> = emailErrorState.map { it.isNotEmpty() }

    /**
     * Recomputed whenever the form, email error text or validation result changes.
     */
    val formScope = combine(formState, emailErrorState, emailValidationError, EmailErrorCombineLambda(0, null))
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    open val validator: ValidationUseCase = emailValidationUseCase
    val passwordValidatorUseCase: ValidationUseCase =
        passwordValidationUseCase
    val checkboxValidator: CheckboxValidationUseCase = checkboxValidationUseCase
    val registerUseCase: RegisterUseCase = registerUseCase
    val appData: AppDataRepository = appData
    open val reporter: ReporterApi = reporter
    val registrationCallback: RegistrationCallback =
        baseRegistrationCallback
    val successRegisterUseCase: SuccessRegisterUseCase =
        successRegisterUseCase
    val successLoginUseCase: SuccessLoginUseCase =
        successLoginUseCase
    val events: EventsFlowsProvider = events
    val privacyPolicyEvent: ChannelReceiverWrapper = ChannelReceiverWrapper(ChannelFactory.create(0, null, 7))

    val passwordTextError = ChartValueMapper.create("")

    val passwordError = ChannelFactory.create<PasswordError>(0, null, 7)

    val checkboxValidError = ChartValueMapper.create<ValidationResult>(ValidationSuccess)
    val checkboxValidationError = ChatStateFlow(checkboxValidError)

    val checkboxCheckedError = ChartValueMapper.create(false)
    val checkboxError = ChatStateFlow(checkboxCheckedError)

    val buttonEnabledError = ChartValueMapper.create(false)

    init {
        // Runs once at construction in the view model scope, so it starts before observeState.
        CoroutineLauncher.launchJob(ViewModelScopes.scopeOf(this), null, null, InitialLaunchLambda(this, null), 3)
    }

    val navigationError = ChannelFactory.create<RegistrationEvent>(0, null, 7)

    val navigationErrors: ChannelReceiverWrapper = ChannelReceiverWrapper(navigationError)

    open fun clearFields() {
        emailInput.value = ""
        emailErrorError.value = ""
    }

    fun setCheckboxChecked(value: Boolean) {
        val mutableStateFlow = checkboxCheckedError
        // Setting the same value again returns early, leaving both the stored flag and any pending
        // forced pass untouched.
        if (mutableStateFlow.value == value) {
            return
        }

        mutableStateFlow.value = value

        // An unchecked box is an error unless the use case allows one forced pass
        val checkboxValidator = this.checkboxValidator
        val requires: ValidationResult
        // A forced pass is consumed on use, so only the next unchecked toggle is excused.
        if (!value && !checkboxValidator.forceValid) {
            requires = NotValidFieldState()
        } else {
            checkboxValidator.forceValid = false
            requires = ValidationSuccess
        }

        checkboxValidError.value = requires
    }

    fun refreshValidation() {
        emailValidState.value = validator.validate()
        // The password validator's result lands in the email error holder, which feeds formScope
        // together with emailErrorState.
        emailValidError.value = passwordValidatorUseCase.validate()
        val state = checkboxError.value

        // Only an explicit true counts as checked; any other value marks the box not valid.
        val requires: ValidationResult = if (state == true) {
            ValidationSuccess
        } else {
            NotValidFieldState()
        }

        checkboxValidError.value = requires
    }

    // Hooks for subclasses; empty by default
    open suspend fun initializeExecutor() {
    }

    override fun onCleared() {
        // Clearing resets only the email text and its error; password and checkbox holders keep
        // their values.
        clearFields()
    }

    open suspend fun showRegisterError(error: RegisterError) {
    }

    open suspend fun createFailure() {
    }

    /**
     * Every document link reports the same analytics event, told apart only by the document name
     * parameter.
     */
    /** The reporter the registration's analytics go to. */
    open fun provideReporter(): ReporterApi = reporter

    fun openPlatformTerms() {
        reporter
            .reportEvent(
                AnalyticsEvent.OPEN_PRIVACY_POLICY,
                DocumentParam("Platform Terms")
            )
        registrationCallback.openPlatformTermsAndConditions()
    }

    fun openPlatformPolicy() {
        reporter
            .reportEvent(
                AnalyticsEvent.OPEN_PRIVACY_POLICY,
                DocumentParam("Platform Policy")
            )
        registrationCallback.openPlatformPrivacyPolicy()
    }

    open fun onEventHandled() {
    }

    /**
     * The checkbox is not part of this check; only the password and email validators must both
     * succeed.
     */
    fun isFormValid(): Boolean {
        val canSend =
            passwordValidatorUseCase.validate() == ValidationSuccess &&
                    validator.validate() == ValidationSuccess
        return canSend
    }

    fun openPublicOffer() {
        reporter
            .reportEvent(
                AnalyticsEvent.OPEN_PRIVACY_POLICY,
                DocumentParam("Platform Public Offer")
            )
        registrationCallback.openUrlInBrowser()
    }

    fun openOurTerms() {
        reporter
            .reportEvent(
                AnalyticsEvent.OPEN_PRIVACY_POLICY,
                DocumentParam("Our Terms")
            )
        registrationCallback.openBotTermsAndConditions()
    }
    /**
     * Launches three independent coroutines; a call repeated on the same instance starts another
     * set of each.
     */
    override fun observeState() {
        CoroutineLauncher.launch(this, DelayedActionLambda(this, null))
        CoroutineLauncher.launch(this, FetchCoroutine(this, null))
        CoroutineLauncher.launch(this, StateObserverLambda(this, null))
    }

    fun openOurPrivacy() {
        reporter
            .reportEvent(
                AnalyticsEvent.OPEN_PRIVACY_POLICY,
                DocumentParam("Our Privacy")
            )
        registrationCallback.openBotPrivacyPolicy()
    }
}

/** The same base under the name its subclasses use. */
typealias BaseRegisterViewModel = BaseRegistrationViewModel
