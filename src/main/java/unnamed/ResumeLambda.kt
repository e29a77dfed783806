/*
 * Shows an action alert dialog through the presenter's dialog use case.
 */
package unnamed

private suspend fun CreateAccountPresenter.resumeAlertDialog() {
    showAlertDialogUseCase.invoke(ActionDialogModel(DispatchLambda2(this, 18), 19), argument = null, consumer = null)
}
