/*
 * Configures an alert dialog for robot errors. Variant 0 builds the "error starting robot" dialog,
 * and any other variant builds the "robot was stopped" dialog. Both variants use the same big
 * error icon, an OK button that wraps onConfirm, and the same rule for choosing the message.
 */
package unnamed


class ErrorDialogLambda(
    @JvmField val variant: Int,
    @JvmField val messageResource: Int?,
    @JvmField val description: String,
    @JvmField val onConfirm: () -> Unit
) : LambdaBase(1), Function1<AlertVerticalButtonsDialogParams, Unit> {
    /**
     * Both branches make the same call, and buildDialog does its own switch on variant.
     */
    override fun invoke(p: AlertVerticalButtonsDialogParams) {
        when (variant) {
            0 -> {
                buildDialog(p)
            }
            else -> {
                buildDialog(p)
            }
        }
    }

    fun buildDialog(params: AlertVerticalButtonsDialogParams) {
        when (variant) {
            0 -> {
                params.setIcon(R.drawable.ic_error_big)
                params.setTitle(StringResources.error_starting_robot_title_text)
                params.addButton(
                    StringResources.darken_alert_dialog_ok,
                    ConfirmAction(
                        onConfirm, 8
                    ),
                    2
                )
                // The message is chosen in this order: the resource id, then a non-empty
                // description, then the default description text. For example, a null resource
                // with "" as the description shows the default text.
                if (messageResource != null) {
                    params.setMessage(messageResource)
                } else if (description.length > 0) {
                    params.setMessage(description)
                } else {
                    params.setMessage(StringResources.error_starting_robot_description_text)
                }
            }
            else -> {
                params.setIcon(R.drawable.ic_error_big)
                params.setTitle(StringResources.robot_was_stopped_title_text)
                params.addButton(
                    StringResources.darken_alert_dialog_ok,
                    ConfirmAction(
                        onConfirm, 27
                    ),
                    2
                )
                if (messageResource != null) {
                    params.setMessage(messageResource)
                } else if (description.length > 0) {
                    params.setMessage(description)
                } else {
                    params.setMessage(StringResources.error_starting_robot_description_text)
                }
            }
        }
    }
}

/** The robot's error dialogs with a reason under the name the action dialog model builds them by. */
typealias ReasonDialogConfigurator = ErrorDialogLambda
