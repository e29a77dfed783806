/*
 * Fills an AlertDialogParams with one of three fixed two-button dialogs, chosen by context. A
 * value of 0 gives an information dialog with close and styled turn-off buttons, and 1 gives an
 * insufficient-funds dialog with close and styled deposit buttons. Any other value gives a
 * tutorial-skip dialog whose skip button is error-colored. The first two wrap each callback in
 * DialogButtonAction with its own number, while the third passes the callbacks directly.
 */
package unnamed


class AlertDialogConfigurer(
    @JvmField val onPrimary: Function0<Unit>,
    @JvmField val onSecondary: Function0<Unit>,
    // Selects which dialog is configured: 0, 1 or any other value.
    @JvmField val context: Int
) : LambdaBase(1), Function1<AlertDialogParams, Unit> {

    override fun invoke(alertDialogParams: AlertDialogParams) {
        val i = this.context
        if (i == 0) {
            alertDialogParams.setIcon(DrawableResources.ic_information)
            alertDialogParams.setTitle(StringResources.enabled_option_text)
            // This dialog's body comes from properties.firstArgs rather than setMessage.
            alertDialogParams.properties.firstArgs = listOf(StringResources.auto_selection_asset_text)
            DialogButtonHelper.addButton(alertDialogParams, StringResources.close_text, DialogButtonAction(this.onPrimary, 1), 2)
            DialogButtonHelper.addStyledButton(alertDialogParams, StringResources.turn_off_text, DialogButtonAction(this.onSecondary, 2), 6)
            return
        }
        // Negative or larger values also land here, so no value of context is rejected.
        if (i != 1) {
            alertDialogParams.setTitle(StringResources.tutorial_skip_title)
            alertDialogParams.setIcon(DrawableResources.ic_error_big)
            // This is the only branch that sets explicit error and white colors on its confirming
            // button, and that button runs onPrimary.
            alertDialogParams.setButton(StringResources.skip_text, ColorResources.error, ColorResources.white, this.onPrimary)
            DialogButtonHelper.addButton(alertDialogParams, StringResources.cancel_text, this.onSecondary, 2)
            return
        }
        alertDialogParams.setIcon(DrawableResources.ic_information)
        alertDialogParams.setTitle(StringResources.insufficient_funds_title_text)
        alertDialogParams.setMessage(StringResources.insufficient_funds_description_text)
        DialogButtonHelper.addButton(alertDialogParams, StringResources.close_text, DialogButtonAction(this.onPrimary, 10), 2)
        DialogButtonHelper.addStyledButton(alertDialogParams, StringResources.deposit_text, DialogButtonAction(this.onSecondary, 11), 6)
    }
}

/** The two-button dialogs under the name the action dialog model builds them by. */
typealias DualButtonDialogConfigurator = AlertDialogConfigurer
