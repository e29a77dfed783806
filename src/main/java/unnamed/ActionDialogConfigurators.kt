package unnamed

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

/** The VPN dialog's button: opens the VPN instruction through the registration's callbacks. */
class RegistrationAction(@JvmField val registrationCallback: RegistrationCallback) : () -> Unit {
    override fun invoke() {
        registrationCallback.openVpnInstruction()
    }
}
