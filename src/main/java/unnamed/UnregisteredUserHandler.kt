/*
 * Builds a not-registered error and shows it through the controller's alert-dialog use case.
 */
package unnamed

class UnregisteredUserHandler(
    private val controller: RegistrationController
) {
    suspend fun handle() {
        val error = AppError(StringResources.user_not_registered, null)

        controller.showAlertDialogUseCase.invoke(error, null)
    }
}
