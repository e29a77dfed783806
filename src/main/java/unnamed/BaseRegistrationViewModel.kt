package unnamed

import androidx.lifecycle.viewModelScope
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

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

    /**
     * The form's error state the analytics follow: the e-mail field's status (DEFAULT before a
     * check, [onEmailChanged] sets it for each new text), the password's, the consent box.
     */
    val registerErrorState =
        MutableStateFlow<RegisterErrorState>(RegisterErrorState.NotValidFieldState(EmailStatus.DEFAULT))

    /** The error events the screen shows as dialogs; [observeState] hands each to [processEvent]. */
    val viewEvents = MutableSharedFlow<ViewEventSource>(extraBufferCapacity = 1)

    /** Whether the form's request is running, as its screen sets it (the error dialogs take it as their progress). */
    val isSubmitting = MutableStateFlow(false)

    /** The phone field's text. */
    val phoneText = MutableStateFlow("")

    /** The outcome of the social sign-up the form started. */
    val resultRegisterAction = MutableStateFlow<RegisterSocialType>(RegisterSocialType.Unrecognized)

    /** The registration succeeded (the screen shows its success state). */
    val registrationSuccessEvent = MutableSharedFlow<Unit>()

    /** The registration's flow is finished (the screen leaves). */
    val registrationFinishedEvent = MutableSharedFlow<Unit>()

    /**
     * The e-mail field's text changed: it becomes the field's input and its status the form's
     * error state (EMPTY, the validator's cause (NOTVALID when it gives none), else VALID).
     */
    open fun onEmailChanged(email: String) {
        emailInput.value = email
        validator.input = email
        validator.isEmpty = email.isEmpty()
        val status = if (email.isEmpty()) {
            EmailStatus.EMPTY
        } else {
            when (val result = validator.checkInput()) {
                is NotValidFieldState ->
                    if (result.cause == EmailStatus.DEFAULT) EmailStatus.NOTVALID else result.cause
                else -> EmailStatus.VALID
            }
        }
        registerErrorState.value = RegisterErrorState.NotValidFieldState(status)
    }

    /** Shows an error event of [viewEvents]; nothing by default. */
    open suspend fun processEvent(viewEventSource: ViewEventSource) {
    }

    /** The VPN error dialog's way on: the VPN help. */
    fun showVPNDialog() {
        registrationCallback.openVpnInstruction()
    }

    /** Reports an error event ([type], the registration's by default) with its [errorDetails]. */
    fun emitErrorEventToAnalytics(
        type: AnalyticsEvent = AnalyticsEvent.ERROR_REGISTRATION,
        errorDetails: AnalyticsErrorDetails,
    ) {
        provideReporter().report(type, errorDetails.toEventData())
    }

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
     * Launches four independent coroutines (the last hands the error events to processEvent); a
     * call repeated on the same instance starts another set of each.
     */
    override fun observeState() {
        CoroutineLauncher.launch(this, DelayedActionLambda(this, null))
        CoroutineLauncher.launch(this, FetchCoroutine(this, null))
        CoroutineLauncher.launch(this, StateObserverLambda(this, null))
        viewModelScope.launch { viewEvents.collect { processEvent(it) } }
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
