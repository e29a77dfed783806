package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Asks the screen on top to show an alert dialog. A request is the dialog's description (a
 * message text, a dialog model or key, or dialog params) and the actions for its buttons; the
 * activity collects [requests], shows each one and calls [onShowAlertDialogCompleted] when it is
 * closed. [isShowing] tells whether a dialog is on screen.
 */
open class ShowAlertDialogUseCase {

    /** One dialog to show: [dialog] describes it, [onPositive] and [onNegative] are its buttons. */
    data class Request(
        val dialog: Any,
        val onPositive: Any? = null,
        val onNegative: Any? = null,
    )

    private val pending = MutableSharedFlow<Request>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val showing = MutableStateFlow(false)

    /** The dialogs to show, in the order they were asked for. */
    val requests: SharedFlow<Request> = pending.asSharedFlow()

    val isShowing: StateFlow<Boolean> = showing.asStateFlow()

    /** Asks for the dialog [dialog] with the button actions [onPositive] and [onNegative]. */
    operator fun invoke(dialog: Any, onPositive: Any? = null, onNegative: Any? = null) {
        // A dialog model that stands for no dialog (NoError.NONE) is not shown.
        if (dialog is DialogModel && !dialog.isShown) return
        showing.value = true
        pending.tryEmit(Request(dialog, onPositive, onNegative))
    }

    fun show(dialog: Any) = invoke(dialog)

    /** Called by the screen when the shown dialog was closed. */
    fun onShowAlertDialogCompleted() {
        showing.value = false
    }
}

/** The alert-dialog use case under the name the verification page's view model takes it by. */
typealias ShowAlertDialogUseCaseApi = ShowAlertDialogUseCase

/** The alert-dialog use case under the name the robot screen's dialogs (DialogsHolder) take it by. */
typealias AlertDialogs = ShowAlertDialogUseCase
