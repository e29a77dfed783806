/*
 * Hands the alert-dialog use case to CustomWebChromeClient and adds no behaviour of its own.
 */
package unnamed

class AlertDialogWebChromeClient(showAlertDialogUseCase: ShowAlertDialogUseCase) : CustomWebChromeClient(showAlertDialogUseCase) {
}
