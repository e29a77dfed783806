/*
 * Shows an alert dialog built from the stored message, passing null for both remaining arguments.
 */
package unnamed

class EventLogSender(
    private val logger: CustomWebChromeClient,
    private val message: String
) {
    suspend operator fun invoke() {
        logger.showAlertDialogUseCase(
            ActionDialogModel(message),
            null,
            null
        )
    }
}
