package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** What a failed request shows: the dialog kind the screens branch on. */
enum class ViewEventType {
    /** The e-mail is taken: shown on the e-mail field, not as a dialog. */
    EMAIL_ALREADY_REGISTERED,

    /** The server refused the connection as coming through a VPN: its dialog leads to the VPN help. */
    VPN,

    /** Any other error: the error dialog with the error's text. */
    ERROR,
}

/**
 * The error event a screen shows: its [type], the [error] and the [tag] it came with (the e-mail of
 * the request); [enabled] when the dialog's action may run in the screen's scope (with its loading
 * state).
 */
class ViewEventSource(
    val type: ViewEventType,
    val error: CommonError,
    val tag: String,
    val enabled: Boolean,
)

/**
 * Turns a request's error into the event the screen shows (the registration and login screens),
 * and publishes the shown error's code on [eventFlow].
 */
class ShowErrorUseCase {
    private val events = MutableSharedFlow<Int?>(replay = 1)

    /** The code of the last error shown. */
    val eventFlow: Flow<Int?> = events.asSharedFlow()

    /**
     * [needToRemapError]: the error is looked up again by its code (CommonError.fromCode), so a
     * generic error with a known code is shown as the error that code stands for. The event is
     * enabled when the caller hands a [scope] for the dialog's action.
     */
    suspend operator fun invoke(
        scope: CoroutineScope?,
        error: CommonError,
        tag: String,
        needToRemapError: Boolean,
    ): ViewEventSource {
        val shown = if (needToRemapError) CommonError.fromCode(error.code, error.text, error.platformCode) else error
        val type = when (shown) {
            is CommonError.EmailAlreadyRegistered, is CommonError.UserAlreadyRegistered -> ViewEventType.EMAIL_ALREADY_REGISTERED
            is CommonError.VPNError -> ViewEventType.VPN
            else -> ViewEventType.ERROR
        }
        events.emit(shown.code)
        return ViewEventSource(type, shown, tag, scope != null)
    }
}
