/*
 * Variant of CustomWebChromeClient whose isCancelable always answers false.
 */
package unnamed

class NonCancelableAlertConfig(showAlertDialogUseCase: ShowAlertDialogUseCase) :
    CustomWebChromeClient(showAlertDialogUseCase) {
    override fun isCancelable(): Boolean {
        return false
    }
}
