package unnamed

class NonCancelableAlertConfig(showAlertDialogUseCase: ShowAlertDialogUseCase) :
    ConfigB(showAlertDialogUseCase) {
    /**
     * Dialogs built from this config can't be dismissed by cancel actions.
     */
    override fun isCancelable(): Boolean {
        return false
    }
}
