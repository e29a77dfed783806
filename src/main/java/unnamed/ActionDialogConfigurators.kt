package unnamed

/**
 * The robot's error dialogs with a reason text ([ActionDialogModel]'s type code picks the
 * [variant]): 0 "error starting robot", 1 "robot was stopped". [titleRes] replaces the variant's
 * title when given; the only button, the passive one, runs [passiveBtnCallback].
 */
class ReasonDialogConfigurator(
    @JvmField val variant: Int,
    @JvmField val titleRes: Int?,
    @JvmField val reason: String,
    @JvmField val passiveBtnCallback: () -> Unit,
) : (AlertVerticalButtonsDialogParams) -> Unit {
    override fun invoke(params: AlertVerticalButtonsDialogParams) {
        if (variant == 1) {
            params.setIcon(DrawableResources.ic_information)
            params.setTitle(titleRes ?: StringResources.stop_robot_dialog_tittle)
        } else {
            params.setIcon(DrawableResources.ic_error_big)
            params.setTitle(titleRes ?: StringResources.error_starting_robot_title_text)
        }
        params.setMessage(reason)
        DialogButtonHelper.addSecondaryButton(params, StringResources.darken_alert_dialog_ok, ButtonClickAction(passiveBtnCallback, 0))
    }
}

/**
 * The two-button dialogs ([ActionDialogModel]'s codes 8 and 21 keep the callbacks' order, the
 * others swap them): variant 1, not enough funds on the real account, makes a deposit with the
 * accent button ([primaryAction]) or closes with the plain one ([secondaryAction]); the other
 * variants, whose texts no caller names, ask the same with the generic error texts and a retry.
 */
class DualButtonDialogConfigurator(
    @JvmField val secondaryAction: () -> Unit,
    @JvmField val primaryAction: () -> Unit,
    @JvmField val variant: Int,
) : (DialogButtonHelperParams) -> Unit {
    override fun invoke(params: DialogButtonHelperParams) {
        if (variant == 1) {
            params.setIcon(DrawableResources.ic_information)
            params.setTitle(StringResources.insufficient_funds_title_text)
            params.setDescription(StringResources.insufficient_funds_description_text)
            DialogButtonHelper.addPrimaryButton(params, StringResources.make_a_deposit_text, ButtonClickAction(primaryAction, 1))
        } else {
            params.setIcon(DrawableResources.ic_error_big)
            params.setTitle(StringResources.an_error_occured_text)
            DialogButtonHelper.addPrimaryButton(params, StringResources.try_again_text, ButtonClickAction(primaryAction, 1))
        }
        DialogButtonHelper.addSecondaryButton(params, StringResources.cancel_text, ButtonClickAction(secondaryAction, 2))
    }
}

/**
 * Not enough funds on the demo account (variant 6): the message's arguments are the new demo
 * balance ([newDemoBalance], passed on unchanged); the button tops the account up ([action]).
 */
class BalanceDispatcher(
    @JvmField val variant: Int,
    @JvmField val newDemoBalance: List<*>,
    @JvmField val action: () -> Unit,
) : (AlertVerticalButtonsDialogParams) -> Unit {
    override fun invoke(params: AlertVerticalButtonsDialogParams) {
        params.setIcon(DrawableResources.ic_information)
        params.setTitle(StringResources.insufficient_funds_title_text)
        params.setDescription(StringResources.insufficient_funds_description_text)
        params.properties.secondArgs = newDemoBalance
        DialogButtonHelper.addPrimaryButton(params, StringResources.top_up_your_account_text, ButtonClickAction(action, 3))
    }
}

/**
 * An error dialog whose message is [negativeText] when given, else [titleRes]; its button runs
 * [activeAction], closing it runs [dismissAction]; [cancelable] lets the back key and an outside
 * touch close it.
 */
class ListenerDialogConfigurator(
    @JvmField val titleRes: Int,
    @JvmField val negativeText: String?,
    @JvmField val dismissAction: () -> Unit,
    @JvmField val activeAction: () -> Unit,
    @JvmField val cancelable: Boolean,
) : (AlertVerticalButtonsDialogParams) -> Unit {
    override fun invoke(params: AlertVerticalButtonsDialogParams) {
        params.setIcon(DrawableResources.ic_error_big)
        params.setTitle(StringResources.an_error_occured_text)
        if (negativeText != null) {
            params.setMessage(negativeText)
        } else {
            params.setMessage(titleRes)
        }
        DialogButtonHelper.addPrimaryButton(params, StringResources.darken_alert_dialog_ok, ButtonClickAction(activeAction, 4))
        params.properties.onDismissAction = dismissAction
        params.properties.isCancelable = cancelable
        params.properties.isCanceledOnTouchOutside = cancelable
    }
}

/**
 * The full-screen dialog whose texts all take arguments: icon, title with [titleArgs], subtitle
 * with [subtitleArgs], one button ([activeButton], running [activeButtonAction]); only the button
 * closes it.
 */
class DialogFullScreenWithArgsConfig(
    @JvmField val icon: Int,
    @JvmField val title: Int,
    @JvmField val titleArgs: List<*>,
    @JvmField val subtitle: Int,
    @JvmField val subtitleArgs: List<*>,
    @JvmField val activeButton: Int,
    @JvmField val activeButtonAction: () -> Unit,
) : (PriorityConfig) -> Unit {
    override fun invoke(params: PriorityConfig) {
        params.priority = DialogResources.networkErrorDialogBackground
        params.setIcon(icon)
        params.setTitle(title)
        params.setMessage(subtitle)
        params.properties.apply {
            firstArgs = titleArgs
            secondArgs = subtitleArgs
            DialogButtonHelper.appendThreeAndBuild(params, activeButton, ButtonClickAction(activeButtonAction, 12))
            isCancelable = false
            isCanceledOnTouchOutside = false
        }
    }
}

/**
 * The "too many requests" dialog: title, message and button texts, their arguments, and the
 * button's action (null: the button only closes the dialog).
 */
class AlertDialogModel(
    titleRes: Int,
    messageRes: Int,
    buttonTextRes: Int,
    titleArgs: List<*>?,
    messageArgs: List<*>?,
    action: (() -> Unit)?,
) : DialogModel(
    PreferenceKeys.create { params: AlertVerticalButtonsDialogParams ->
        params.setIcon(DrawableResources.ic_error_big)
        params.setTitle(titleRes)
        params.setMessage(messageRes)
        params.properties.firstArgs = titleArgs
        params.properties.secondArgs = messageArgs
        DialogButtonHelper.addSecondaryButton(params, buttonTextRes, action?.let { ButtonClickAction(it, 5) })
    }
)

/** The too-many-requests dialog under the name the login error dialog's handler reads it by. */
typealias TooManyRequestsAlert = AlertDialogModel

/** The VPN dialog's button: opens the VPN instruction through the registration's callbacks. */
class RegistrationAction(@JvmField val registrationCallback: RegistrationCallback) : () -> Unit {
    override fun invoke() {
        registrationCallback.openVpnInstruction()
    }
}
