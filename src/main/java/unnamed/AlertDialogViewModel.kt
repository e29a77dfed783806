package unnamed

/**
 * Passes the use case straight to CustomWebChromeClient and adds nothing.
 */
class AlertDialogViewModel(showAlertDialogUseCase: ShowAlertDialogUseCase) : CustomWebChromeClient(showAlertDialogUseCase) {
}
