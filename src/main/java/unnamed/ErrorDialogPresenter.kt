package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope

class ErrorDialogPresenter(
    @JvmField val reporter: ReporterApi,
    @JvmField val showAlertDialogUseCase: ShowAlertDialogUseCase
) {

    suspend fun showAlertDialog(
        textRes: Int = StringResources.error_starting_robot_description_text,
        textParam: String? = null,
        state: MutableState<Boolean> = mutableStateOf(false),
        scope: CoroutineScope? = null,
    ) {
        // The activate button sets state to true only when a scope is passed, and the same
        // condition marks the model deactivated.
        showAlertDialogUseCase(
            ActionDialogModel(
                titleRes = textRes,
                negativeText = textParam,
                dismissAction = { },
                activeAction = {
                    if (scope != null) {
                        state.value = true
                    }
                },
                cancelable = scope != null
            ),
            null
        )
    }


    /**
     * Shows the dialog of a request's error event: the VPN dialog and the e-mail-taken dialog run
     * [dismissCallback] from their button; of the other errors no internet, a refused e-mail and
     * our server's failure get their own dialogs, any other the error dialog with the error's text,
     * whose button may act when the screen's [coroutineScope] is given. The dialogs here have no
     * progress view, so [isLoadingFlow] is not shown.
     */
    suspend fun show(
        source: ViewEventSource,
        isLoadingFlow: Flow<Boolean>,
        dismissCallback: () -> Unit,
        coroutineScope: CoroutineScope?,
    ) {
        val type = when (source.type) {
            ViewEventType.VPN -> RegisterErrorType.VPN
            ViewEventType.EMAIL_ALREADY_REGISTERED -> RegisterErrorType.EMAIL
            ViewEventType.ERROR -> when (source.error) {
                is CommonError.NoInternet -> RegisterErrorType.NoInternet
                is CommonError.InvalidEmail -> RegisterErrorType.EmailCheckError
                is CommonError.OurServerError -> RegisterErrorType.OUR_SERVER_ERROR
                else -> RegisterErrorType.Unknown
            }
        }
        handleState(RegisterError(type, source.error.text), mutableStateOf(false), coroutineScope, dismissCallback)
    }

    suspend fun handleState(
        error: RegisterError,
        state: MutableState<Boolean>,
        scope: CoroutineScope?,
        activate: () -> Unit
    ) {
        // VPN, EMAIL and OUR_SERVER_ERROR use a numeric model whose action runs activate (the VPN
        // dialog, the e-mail taken, an error to try again). The other branches never call activate.
        when (error.type) {
            RegisterErrorType.VPN ->
                showAlertDialogUseCase(
                    ActionDialogModel({ activate.invoke() }, 23),
                    null
                )

            RegisterErrorType.UnknownHostException -> showAlertDialog(
                textRes = StringResources.error_no_internet_description,
                state = state,
                scope = scope
            )

            RegisterErrorType.EMAIL -> showAlertDialogUseCase(
                ActionDialogModel({ activate.invoke() }, 3),
                null
            )

            // Unknown and EmailCheckError pass neither state nor scope, so their button cannot set
            // state.
            RegisterErrorType.Unknown -> showAlertDialog(
                textParam = error.message
            )


            RegisterErrorType.EmailCheckError -> showAlertDialog(
                textRes = StringResources.email_error_hint_text
            )

            RegisterErrorType.OUR_SERVER_ERROR ->
                showAlertDialogUseCase(
                    ActionDialogModel({ activate.invoke() }, 16),
                    null
                )


            RegisterErrorType.NoInternet -> showAlertDialogUseCase(DialogModels.NO_INTERNET, null)

            RegisterErrorType.ExpirationDatePassed -> showAlertDialogUseCase(
                ActionDialogModel(StringResources.error_expiration_invalid, null),
                null
            )

            else -> showAlertDialog(
                textParam = error.message ?: error.type.name,
                state = state,
                scope = scope
            )
        }
    }
}

/**
 * The registration's error dialogs under the name the registration view models take them by (the
 * registration controller hands this presenter over as its RegisterDialogsManager).
 */
typealias RegisterDialogsManager = ErrorDialogPresenter
