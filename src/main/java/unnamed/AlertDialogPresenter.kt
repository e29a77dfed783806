/*
 * A web chrome client built on the alert-dialog use case whose isDismissible always answers false.
 */
package unnamed

class AlertDialogPresenter constructor(
    showAlertDialogUseCase: ShowAlertDialogUseCase
) : CustomWebChromeClient(showAlertDialogUseCase) {
    override fun isDismissible(): Boolean {
        return false
    }
}
