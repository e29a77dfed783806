/*
 * A CustomWebChromeClient whose isTrackingEnabled check is hard-wired to return false.
 */
package unnamed

class NonTrackingAlertDialogHandler(showAlertDialogUseCase: ShowAlertDialogUseCase) : CustomWebChromeClient(showAlertDialogUseCase) {

    override fun isTrackingEnabled(): Boolean {
        return false
    }
}
