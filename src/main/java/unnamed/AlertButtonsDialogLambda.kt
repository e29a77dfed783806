/*
 * Configures an alert dialog: title, message, error icon and main button, plus a second button
 * only when its resource id is non-null.
 */
package unnamed

class AlertButtonsDialogLambda(
    private val titleRes: Int,
    private val messageRes: Int,
    private val buttonRes: Int,
    private val secondButtonRes: Int?,

    private val message: String?,
    private val onClick: (() -> Unit)?
) : Function1<AlertDialogParams, Unit> {
    override fun invoke(params: AlertDialogParams) {
        params.setTitle(titleRes)
        params.setMessage(messageRes)

        message?.let { params.setMessage(it) }

        params.setIcon(DrawableResources.ic_error_big)

        params.addButton(buttonRes)

        secondButtonRes?.let {
            // A null click handler becomes an empty lambda.
            params.addSecondaryButton(it, onClick ?: {})
        }
    }
}
