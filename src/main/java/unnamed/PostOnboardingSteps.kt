package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The post-onboarding chart's state before its first step: it carries no position and no title
 * (the screen keeps the title hidden while it lasts).
 */
object InitialStep : ErrorBase() {
    override fun toString(): String = "InitialStep"
}

/** The post-onboarding's last step, the one its finish button starts trading from: [TradeReady]. */
@JvmField
val LastStep: ErrorBase = TradeReady.INSTANCE

/**
 * The post-onboarding round's timer while a bet runs (ExportViewModel keeps it, null between
 * rounds); the first commit reads none of its members.
 */
class PimerStateHolder

/** The alert dialogs a screen asks for by key. */
enum class AlertDialogKey {
    /** The post-onboarding's warning that its chart is a demo, shown the first time it opens. */
    DEMO_WARNING,
    /** The post-onboarding's question whether to leave it (its close icon); its action finishes it. */
    CLOSE_CONFIRMATION,
}

/** An alert dialog asked for by its key [resId]; [onAction] runs when its button is pressed. */
data class ShowAlertDialogParams(
    val resId: AlertDialogKey,
    val onAction: () -> Unit,
)

/** [flow] as a state flow held in the view model's scope, [initial] until its first value. */
fun <T> ViewModel.toStateFlow(flow: Flow<T>, initial: T): StateFlow<T> =
    flow.stateIn(viewModelScope, SharingStarted.Eagerly, initial)
