/*
 * Shared registration view model logic: it sends the register request, routes the result either to
 * success handling or to error display, and reports validation failures to analytics. A successful
 * result emits a fixed sequence of events, with a one-second pause between success and finish, and
 * then clears the inputs. An error result goes through the show-error use case, which returns a
 * view event source. Only the already-registered email case becomes a field error; every other
 * source is emitted as a view event. processEvent hands sources to the dialog manager, and
 * observeState starts a debounced collector that maps error states to analytics events.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Общая логика регистрации: запрос, обработка результата, ошибок и диалогов
 */
internal abstract class LegalLinksPresenter(
    appData: AppDataRepository,
    reporter: ReporterApi,
    activationRegisterCallback: ActivationRegisterCallback,
    val emailValidationUseCase: EmailValidationUseCase,
    passwordValidationUseCase: PasswordValidationUseCase,
    registerUseCase: RegisterUseCase,
    checkboxValidationUseCase: CheckboxValidationUseCaseCommon,
    val showErrorUseCase: ShowErrorUseCase,
    val registerDialogsManager: RegisterDialogsManager,
    val oneSignalTagsForPushesUseCaseApi: OneSignalTagsForPushesUseCase,
    val registrationCurrenciesUseCase: CurrencyFetcher,
    successRegisterUseCase: SuccessRegisterUseCase,
    successLoginUseCase: SuccessLoginUseCase,
    eventsFlowsProvider: EventsFlowsProvider,
    val reregistrationCallback: ReregistrationCallback,
) : BaseRegisterViewModel(
    emailValidationUseCase,
    passwordValidationUseCase,
    checkboxValidationUseCase,
    registerUseCase,
    appData,
    reporter,
    activationRegisterCallback,
    successRegisterUseCase,
    successLoginUseCase,
    eventsFlowsProvider,
) {
    /**
     * Backing state for errorFlow. It is private so only this class can change it, and it starts
     * at Initial.
     */
    private val mutableErrorFlow: MutableStateFlow<RegisterErrorType> = MutableStateFlow(RegisterErrorType.Initial)
    val errorFlow: StateFlow<RegisterErrorType> = mutableErrorFlow.asStateFlow()

    override val validator: PasswordValidationUseCase
        get() = emailValidationUseCase

    /**
     * Dispatches on the result type. On success it runs the event sequence and clears the form. On
     * error it picks the error to show, lets the show-error use case build a view event source,
     * and then either marks the email field or emits that source.
     */
    suspend fun handleRegisterResult(
        result: CommonResult<*>,
        email: String,
    ) {
        when (result) {
            is ResultOk<*> -> {
                // Success is signalled before the pause and finish after it, so collectors of the
                // two events see them one second apart.
                registrationSuccessEvent.emit(Unit)
                // This suspends the calling coroutine, so performRegistration returns only after
                // the pause and the rest of this branch.
                delay(1.seconds)
                registrationFinishedEvent.emit(Unit)
                // The email, phone and checkbox error are reset only after the finish event, so
                // the form keeps its values during the one-second pause.
                emailInput.value = ""
                phoneText.value = ""
                checkboxCheckedError.value = false
                events.registered.emit(Unit)
                // Runs last, after the registered event, on every successful result.
                oneSignalTagsForPushesUseCaseApi.handleExperimentTrigger(AbPushExperiment.RE_REGISTRATION)
            }

            is ResultError -> {
                // Для ошибки токена показываем вложенную в неё ошибку
                val error = if (result.error is CommonError.TokenError) {
                    // A token error wraps another error, and the inner one is shown. For example,
                    // a TokenError wrapping a network error displays the network error.
                    result.error.error
                } else {
                    result.error
                }
                // The last argument is true only when the original error was not a token error, so
                // unwrapped token errors are passed with false.
                val source = showErrorUseCase.invoke(
                    viewModelScope,
                    error,
                    email,
                    result.error !is CommonError.TokenError
                )
                // An already-registered email is shown as an inline field error instead of a
                // dialog, and the early return keeps it out of viewEvents.
                if (source.type == ViewEventType.EMAIL_ALREADY_REGISTERED) {
                    registerErrorState.value =
                        RegisterErrorState.NotValidFieldState(EmailStatus.EMAIL_ALREADY_REGISTERED)
                    return
                }
                viewEvents.emit(source)
            }
        }
    }

    /**
     * The base handling runs first, so the check below reads the error state as it stands after
     * that handling.
     */
    override fun onEmailChanged(email: String) {
        super.onEmailChanged(email)
        val value = registerErrorState.value
        // While the state still says CURRENT_EMAIL, each further edit sends one more domain error
        // event to analytics.
        if (value is RegisterErrorState.NotValidFieldState &&
            value.cause == EmailStatus.CURRENT_EMAIL
        ) {
            // A fresh CurrentEmail error is built only to supply the code and text for the
            // analytics payload.
            val error = CommonError.CurrentEmail()
            emitErrorEventToAnalytics(
                ErrorEventType.ERROR_REGISTRATION,
                AnalyticsErrorDetails.Domain(error.code.toString(), error.text),
            )
        }
    }

    override suspend fun processEvent(viewEventSource: ViewEventSource) {
        // Only VPN sources reopen the VPN dialog when dismissed. Every other type gets a no-op
        // callback.
        val dismissCallback: () -> Unit = when (viewEventSource.type) {
            ViewEventType.VPN -> ::showVPNDialog
            else -> { {} }
        }
        // Enabled sources bind the dialog's loading indicator to isSubmitting. Disabled ones get a
        // flow of false that never changes.
        val isLoadingFlow = if (viewEventSource.enabled) {
            isSubmitting
        } else flowOf(false)
        // A null scope is passed for disabled sources, so the dialog manager gets a coroutine
        // scope only when the source is enabled.
        val coroutineScope = if (viewEventSource.enabled) viewModelScope else null
        registerDialogsManager.show(
            source = viewEventSource,
            isLoadingFlow = isLoadingFlow,
            dismissCallback = dismissCallback,
            coroutineScope = coroutineScope,
        )
    }

    /**
     * Непосредственно регистрация
     */
    open suspend fun performRegistration(
        email: String,
        phone: String,
        authMethod: AuthMethod
    ) {
        // The password is read from the password validator's input at call time, not passed in, so
        // it must be set before this runs.
        registerUseCase.register(
            email = email,
            phone = phone,
            password = passwordValidatorUseCase.input,
            provider = authMethod,
        )
            .let { handleRegisterResult(it, email) }
    }

    /**
     * Base clearing runs first. This class then also resets the checkbox error and sets the social
     * register result back to Unrecognized.
     */
    override fun clearFields() {
        super.clearFields()
        checkboxCheckedError.value = false
        resultRegisterAction.value = RegisterSocialType.Unrecognized
    }

    /**
     * Extends the base observers with one collector in viewModelScope that lives as long as the
     * view model.
     */
    override fun observeState() {
        super.observeState()

        viewModelScope.launch {
            // A state is reported only after it stays unchanged for 1000 ms. For example, states
            // set at 0, 300 and 600 ms report only the last one, at 1600 ms. Because a StateFlow
            // skips values equal to the current one, a repeated identical state is not reported
            // again.
            registerErrorState.debounce(1000).collect { error ->
                when (error) {
                    is RegisterErrorState.NotValidFieldState -> when (error.cause) {
                        // CURRENT_EMAIL and NOTVALID produce the same client event: an email field
                        // error with illegal values.
                        EmailStatus.CURRENT_EMAIL -> emitErrorEventToAnalytics(
                            errorDetails = AnalyticsErrorDetails.Client(
                                errorField = AnalyticsEvent.Field.EMAIL,
                                errorType = AnalyticsErrorType.ILLEGAL_VALUES.getValue(),
                                message = AnalyticsErrorType.ILLEGAL_VALUES.description,
                            )
                        )

                        EmailStatus.NOTVALID -> emitErrorEventToAnalytics(
                            errorDetails = AnalyticsErrorDetails.Client(
                                errorField = AnalyticsEvent.Field.EMAIL,
                                errorType = AnalyticsErrorType.ILLEGAL_VALUES.getValue(),
                                message = AnalyticsErrorType.ILLEGAL_VALUES.description,
                            )
                        )

                        // An empty email is reported as missing values rather than illegal values.
                        EmailStatus.EMPTY -> emitErrorEventToAnalytics(
                            errorDetails = AnalyticsErrorDetails.Client(
                                errorField = AnalyticsEvent.Field.EMAIL,
                                errorType = AnalyticsErrorType.MISSING_VALUES.getValue(),
                                message = AnalyticsErrorType.MISSING_VALUES.description,
                            )
                        )

                        // A valid email and any other status send nothing.
                        EmailStatus.VALID -> {}
                        else -> {}
                    }

                    // This state is reported against the email field with illegal values.
                    RegisterErrorState.NoAllValidState -> emitErrorEventToAnalytics(
                        errorDetails = AnalyticsErrorDetails.Client(
                            errorField = AnalyticsEvent.Field.EMAIL,
                            errorType = AnalyticsErrorType.ILLEGAL_VALUES.getValue(),
                            message = AnalyticsErrorType.ILLEGAL_VALUES.description,
                        )
                    )

                    is RegisterErrorState.PasswordError -> when (error.cause) {
                        // ERROR and NOTVALID both report illegal values on the password field.
                        // EMPTY reports missing values, and other statuses send nothing.
                        PasswordStatus.ERROR -> emitErrorEventToAnalytics(
                            errorDetails = AnalyticsErrorDetails.Client(
                                errorField = AnalyticsEvent.Field.PASSWORD,
                                errorType = AnalyticsErrorType.ILLEGAL_VALUES.getValue(),
                                message = AnalyticsErrorType.ILLEGAL_VALUES.description,
                            )
                        )
                        PasswordStatus.NOTVALID -> emitErrorEventToAnalytics(
                            errorDetails = AnalyticsErrorDetails.Client(
                                errorField = AnalyticsEvent.Field.PASSWORD,
                                errorType = AnalyticsErrorType.ILLEGAL_VALUES.getValue(),
                                message = AnalyticsErrorType.ILLEGAL_VALUES.description,
                            )
                        )
                        PasswordStatus.EMPTY -> emitErrorEventToAnalytics(
                            errorDetails = AnalyticsErrorDetails.Client(
                                errorField = AnalyticsEvent.Field.PASSWORD,
                                errorType = AnalyticsErrorType.MISSING_VALUES.getValue(),
                                message = AnalyticsErrorType.MISSING_VALUES.description,
                            )
                        )
                        else -> {}
                    }

                    // A confirmation error is reported against the generic field with the
                    // empty-checkbox type.
                    RegisterErrorState.ConfirmError -> emitErrorEventToAnalytics(
                        errorDetails = AnalyticsErrorDetails.Client(
                            errorField = AnalyticsEvent.Field.FIELD,
                            errorType = AnalyticsErrorType.EMPTY_CHECKBOX.getValue(),
                            message = AnalyticsErrorType.EMPTY_CHECKBOX.description,
                        )
                    )
                    // This state reaches the collector but sends nothing to analytics.
                    RegisterErrorState.NoAllValidToLoginState -> Unit
                }
            }
        }
    }
}

/** The register view model under the name the registration screens cast to. */
internal typealias RegisterViewModel = LegalLinksPresenter
