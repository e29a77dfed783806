/*
 * Builds one of two information dialogs on an AlertDialogBuilder, picking the layout by caseIndex
 * and reading the three captured values as that case needs them. invoke casts its argument to the
 * builder, runs buildDialog and returns Unit, so the object can be passed wherever a one-argument
 * builder function is expected. Case 4 reads target as the message's text argument and owner and
 * callback as button actions. Every other index reads all three as actions. If the captured types
 * do not match the case, building the dialog throws a ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.Lambda

/**
 * The configuring lambda of ActionDialogModel's two dialogs (R8 had merged it into
 * CoroutineBranchLambda as its cases 4 and 5): [caseIndex] 4 is the bet option dialog (the
 * captured e-mail, then the passive and active button actions), 5 the blocked profit limit
 * dialog (the cancel, activate and dismiss actions).
 */
class ActionDialogLambda(
    val caseIndex: Int,
    val target: Any?,
    val owner: Any?,
    val callback: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The argument must be an AlertDialogBuilder; anything else throws before any dialog field is
     * set.
     */
    override fun invoke(p1: Any?): Any? {
        buildDialog(p1 as AlertDialogBuilder)
        return Unit
    }

    fun buildDialog(builder: AlertDialogBuilder) {
        // Any index other than 4, not only 5, builds the profit limit dialog.
        when (caseIndex) {
            4 -> {
                builder.setIcon(DrawableResources.ic_information)
                builder.setTitle(StringResources.dialog_show_bet_option_app_title)
                val titleArgs = CollectionUtils.listOf(AppStringRes.platform_name)
                val params = builder.properties
                // The title's format arguments are a one-element list holding the platform name.
                params.firstArgs = titleArgs
                builder.setMessage(StringResources.dialog_show_bet_option_app_description)
                // target is cast to String here, so for case 4 it must be text, not an action.
                val messageArgs = CollectionUtils.listOf(target as String)
                params.secondArgs = messageArgs
                AlertDialogButtons.addNegativeButton(
                    builder,
                    StringResources.darken_alert_dialog_ok,
                    ButtonClickAction(owner as Function0<Unit>, 3),
                    2
                )
                AlertDialogButtons.addPositiveButton(
                    builder,
                    StringResources.open_text,
                    ButtonClickAction(callback as Function0<Unit>, 4),
                    6
                )
            }

            else -> {
                builder.setIcon(DrawableResources.ic_information)
                builder.setTitle(StringResources.dialog_profit_limit_tittle)
                builder.setMessage(StringResources.dialog_profit_limit_description)
                AlertDialogButtons.addNegativeButton(
                    builder,
                    StringResources.cancel_text,
                    ButtonClickAction(target as Function0<Unit>, 23),
                    2
                )
                builder.setButton(
                    StringResources.activate_text,
                    ActivationColorResources.defaultProfitLimitBlockedDialogActionButtonColor,
                    ActivationColorResources.defaultProfitLimitBlockedDialogActionButtonTextColor,
                    ButtonClickAction(owner as Function0<Unit>, 24)
                )
                // The third action is not tied to a button; it is the builder's dismiss action.
                val dismissAction = ButtonClickAction(callback as Function0<Unit>, 25)
                builder.properties.onDismissAction = dismissAction
            }
        }
    }
}
