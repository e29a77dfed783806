package unnamed

/**
 * A dialog the app asks the screen on top to show (through [ShowAlertDialogUseCase]): its [spec]
 * holds what the dialog's configuring lambda filled in. A model whose spec is not enabled stands
 * for no dialog ([NoError.NONE]).
 */
open class DialogModel(@JvmField val spec: DialogSpec) {

    /** Whether there is a dialog to show. */
    val isShown: Boolean get() = spec.enabled

    /** What the dialog shows: icon, texts, buttons and properties (null only for no dialog). */
    val params: AlertDialogParams? get() = spec.params
}

/** The dialog models under the name the login error dialog's handler takes them by. */
typealias AlertMessage = DialogModel

/**
 * A built dialog: its [priority] among dialogs waiting to be shown (null: none given), whether it
 * is shown ([enabled]) and the [params] its configuring lambda filled in (bound after the build).
 */
class DialogSpec(@JvmField val priority: Int?, @JvmField val enabled: Boolean) {
    var params: AlertDialogParams? = null
}

/** Binds the filled-in holder to the spec built from it. */
fun PriorityConfig.bind(spec: DialogSpec) {
    spec.params = this
}

/** Builds a dialog's spec: [config] fills in a fresh [params] holder, then the spec is bound to it. */
internal fun <P : AlertDialogParams> buildDialogSpec(params: P, config: (P) -> Any?): DialogSpec {
    config(params)
    val spec = DialogSpec(null, true)
    spec.params = params
    return spec
}

/** No dialog: what a handler gives where an error needs no dialog. */
object NoError {
    @JvmField
    val NONE = DialogModel(DialogSpec(null, false))
}

/** The alert dialog with its buttons side by side (the builder the two-button dialogs fill in). */
open class DialogButtonHelperParams : AlertDialogParams()

/** The two-button alert dialog under the name the robot's bet and profit-limit dialogs fill it in by. */
typealias AlertDialogBuilder = DialogButtonHelperParams

/** The alert dialog whose buttons stand one under another. */
open class AlertVerticalButtonsDialogParams : AlertDialogParams()

/** A dialog button's action: runs [callback] ([i] tells the buttons that share this class apart). */
class ButtonClickAction(@JvmField val callback: () -> Unit, @JvmField val i: Int) : () -> Unit {
    override fun invoke() {
        callback()
    }
}

/** The button actions under the names the error and two-button dialogs wrap them by. */
typealias ConfirmAction = ButtonClickAction
typealias DialogButtonAction = ButtonClickAction

/** The activation dialog's button action under the name its configurator wraps it by. */
typealias ActivationClickAction = ButtonClickAction

/** The full-screen dialog's button action under the name its configurator wraps it by. */
typealias CallbackWrapper = ButtonClickAction

/**
 * The activate buttons' colours (the activation dialog's, the blocked profit limit dialog's): the
 * robot activation button's colour, white text.
 */
object ActivationColorResources {
    @JvmField
    val defaultActivationDialogActionButtonColor: Int = R.color.robotActivationButtonColor

    @JvmField
    val defaultActivationDialogActionButtonTextColor: Int = ColorResources.white

    @JvmField
    val defaultProfitLimitBlockedDialogActionButtonColor: Int = R.color.robotActivationButtonColor

    @JvmField
    val defaultProfitLimitBlockedDialogActionButtonTextColor: Int = ColorResources.white
}

/** The full-screen dialogs' background (the app's background colour). */
object DialogResources {
    @JvmField
    val networkErrorDialogBackground: Int = R.color.background
}
