/*
 * Builds dialog models by picking a configurator for the requested variant and passing it,
 * wrapped, to the DialogModel base constructor. Every constructor chooses one configurator type
 * and a variant number, then wraps it either with PreferenceKeys.create or with
 * CoroutineLauncher.wrap. Which wrapper is used is fixed for each variant and is not chosen by the
 * caller. The two full-screen constructors instead build a DialogSpec through companion helpers.
 * Each helper runs the configurator against a fresh PriorityConfig, builds the spec from that
 * holder's priority and enabled values, and then binds the holder to the spec.
 */
package unnamed

/**
 * Callers pick a dialog only by choosing an overload and its numeric code, so constructor
 * signatures must stay distinct for overload resolution to keep working.
 */
class ActionDialogModel : DialogModel {
    // The numeric argument selects the dialog variant.
    constructor(
        type: Int,
        titleRes: Int?,
        reason: String,
        passiveBtnCallback: () -> Unit,
    ) : super(
        PreferenceKeys.create(
            ReasonDialogConfigurator(if (type != 20) 0 else 1, titleRes, reason, passiveBtnCallback)
        )
    )

    // The numeric argument selects the dialog variant.
    constructor(
        action: () -> Unit,
        title: Int = 0,
    ) :
            super(
                when (title) {
                    // Title codes map to configurator variants 1 through 10, and unmatched codes,
                    // including the default 0, fall to variant 0. For example, title 10 gives
                    // DialogConfigurator(action, 3). Only codes 3, 11, 23 and 24 are wrapped with
                    // CoroutineLauncher.wrap.
                    3 -> CoroutineLauncher.wrap(DialogConfigurator(action, 1))
                    4 -> PreferenceKeys.create(DialogConfigurator(action, 2))
                    10 -> PreferenceKeys.create(DialogConfigurator(action, 3))
                    11 -> CoroutineLauncher.wrap(DialogConfigurator(action, 4))
                    // Code 12 is the one DialogModels.NO_INTERNET passes, so it becomes variant 5
                    // with an empty action.
                    12 -> PreferenceKeys.create(DialogConfigurator(action, 5))
                    16 -> PreferenceKeys.create(DialogConfigurator(action, 6))
                    19 -> PreferenceKeys.create(DialogConfigurator(action, 7))
                    22 -> PreferenceKeys.create(DialogConfigurator(action, 8))
                    23 -> CoroutineLauncher.wrap(DialogConfigurator(action, 9))
                    24 -> CoroutineLauncher.wrap(DialogConfigurator(action, 10))
                    else -> PreferenceKeys.create(DialogConfigurator(action, 0))
                }
            )

    // The numeric argument selects the dialog variant.
    constructor(
        action1: () -> Unit,
        action2: () -> Unit,
        title: Int,
    ) :
            super(
                when (title) {
                    // Code 8 gives variant 1 and code 21 gives variant 2, with action1 first in
                    // both. Any other code gives variant 0 with the two actions passed in swapped
                    // order.
                    8 -> CoroutineLauncher.wrap(DualButtonDialogConfigurator(action1, action2, 1))
                    21 -> CoroutineLauncher.wrap(DualButtonDialogConfigurator(action1, action2, 2))
                    else -> CoroutineLauncher.wrap(DualButtonDialogConfigurator(action2, action1, 0))
                })

    /**
     * The three callbacks reach ActionDialogLambda variant 5 in the same order as they are
     * declared here.
     */
    constructor(
        passiveAction: () -> Unit, activeAction: () -> Unit,
        dismissAction: () -> Unit
    ) : super(
        CoroutineLauncher.wrap(
            ActionDialogLambda(5, passiveAction, activeAction, dismissAction)
        )
    )

    /**
     * The list is handed to BalanceDispatcher variant 6 as it is, without any checks.
     */
    constructor(newDemoBalance: List<*>, action: () -> Unit) : super(
        PreferenceKeys.create(
            BalanceDispatcher(6, newDemoBalance, action)
        )
    )

    /**
     * ActionDialogLambda variant 4 receives passiveBtnCallback before activeBtnCallback, which is
     * the reverse of this constructor's parameter order.
     */
    constructor(email: String, activeBtnCallback: () -> Unit, passiveBtnCallback: () -> Unit) : super(
        CoroutineLauncher.wrap(
            ActionDialogLambda(
                4,
                email,
                passiveBtnCallback,
                activeBtnCallback
            )
        )
    )

    /**
     * All five arguments are forwarded to NoFilesAccessDialogConfigurer in the order they are
     * declared.
     */
    constructor(
        iconRes: Int,
        titleRes: Int,
        activeAction: () -> Unit,
        passiveAction: () -> Unit,
        dismissAction: () -> Unit,
    ) : super(
        PreferenceKeys.create(
            NoFilesAccessDialogConfigurer(
                iconRes,
                titleRes,
                activeAction,
                passiveAction,
                dismissAction
            )
        )
    )

    /**
     * Only the negative text is supplied, and ErrorAlertLambda is fixed to variant 1.
     */
    constructor(negativeText: String?) : super(
        PreferenceKeys.create(
            ErrorAlertLambda(
                negativeText,
                1
            )
        )
    )

    /**
     * ListenerDialogConfigurator takes dismissAction before activeAction, so the two appear in a
     * different order here than in this signature.
     */
    constructor(
        titleRes: Int,
        negativeText: String?,
        activeAction: () -> Unit,
        dismissAction: () -> Unit,
        cancelable: Boolean,
    ) : super(
        PreferenceKeys.create(
            ListenerDialogConfigurator(
                titleRes,
                negativeText,
                dismissAction,
                activeAction,
                cancelable
            )
        )
    )

    /**
     * The title resource and the nullable message go straight to ErrorDialogConfigurer.
     */
    constructor(
        titleRes: Int,
        message: String?
    ) : super(
        PreferenceKeys.create(
            ErrorDialogConfigurer(
                titleRes,
                message
            )
        )
    )

    /**
     * The subtitle, button text and both argument lists may be null; they are passed as they are
     * to DialogFullScreenConfig.
     */
    constructor(
        iconRes: Int,
        titleRes: Int,
        subtitleRes: Int?,
        buttonTextRes: Int?,
        titleArgs: List<*>?,
        subtitleArgs: List<*>?,
        action: () -> Unit,
    ) : super(
        fullScreenConfig(
            iconRes,
            titleRes,
            subtitleRes,
            buttonTextRes,
            titleArgs,
            subtitleArgs,
            action
        )
    )

    /**
     * Unlike the constructor above, every resource and argument list here is non-null.
     */
    constructor(
        iconRes: Int,
        titleRes: Int,
        titleArgs: List<*>,
        subtitleRes: Int,
        subtitleArgs: List<*>,
        activeButtonRes: Int,
        activeButtonAction: () -> Unit,
    ) : super(
        fullScreenWithArgsConfig(
            iconRes,
            titleRes,
            titleArgs,
            subtitleRes,
            subtitleArgs,
            activeButtonRes,
            activeButtonAction
        )
    )

    companion object {
        // The steps run in a fixed order: configure the holder, read it to build the spec, then
        // bind.
        private fun fullScreenConfig(
            iconRes: Int,
            title: Int,
            subtitleRes: Int?,
            buttonTextRes: Int?,
            titleArgs: List<*>?,
            subtitleArgs: List<*>?,
            action: () -> Unit,
        ): DialogSpec {
            val defaultDialogModel = DialogFullScreenConfig(
                iconRes,
                title,
                subtitleRes,
                buttonTextRes,
                titleArgs,
                subtitleArgs,
                action,
            )
            // A new holder is made on every call, so no state is shared between dialogs.
            val dialogModelHolder = PriorityConfig()
            // This must run before the DialogSpec is built, because the spec copies priority and
            // enabled from the holder at construction.
            defaultDialogModel.invoke(dialogModelHolder)
            val defaultModel =
                DialogSpec(dialogModelHolder.priority, dialogModelHolder.enabled)
            // The holder is bound only after the spec exists, so the spec can be passed to it.
            dialogModelHolder.bind(defaultModel)
            return defaultModel
        }

        private fun fullScreenWithArgsConfig(
            icon: Int,
            title: Int,
            titleArgs: List<*>,
            subtitle: Int,
            subtitleArgs: List<*>,
            activeButton: Int,
            activeButtonAction: () -> Unit,
        ): DialogSpec {
            // This mirrors fullScreenConfig step for step, differing only in the configurator used
            // and its non-null arguments.
            val defaultDialogModel = DialogFullScreenWithArgsConfig(
                icon,
                title,
                titleArgs,
                subtitle,
                subtitleArgs,
                activeButton,
                activeButtonAction,
            )
            val dialogModelHolder = PriorityConfig()
            defaultDialogModel.invoke(dialogModelHolder)
            val defaultModel =
                DialogSpec(dialogModelHolder.priority, dialogModelHolder.enabled)
            dialogModelHolder.bind(defaultModel)
            return defaultModel
        }
    }
}

/** The dialog with a title and an optional text under the name the login error dialog's handler builds it by. */
typealias TextAlertMessage = ActionDialogModel

/** Dialogs shown as they are. */
object DialogModels {
    /** No internet: retry or cancel, neither with an action of its own. */
    @JvmField
    val NO_INTERNET: DialogModel = ActionDialogModel({ }, 12)
}
