/*
 * Reads the activation result from the handler's repository and branches three ways: true calls
 * handleSuccess, false shows an alert for ActivationRoute.DEFAULT, and no value shows one for
 * FallbackActivationRoute.DEFAULT.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.getOkOrNull

suspend fun activationResult(activationHandler: ActivationHandler2) {
    // appRepository must be an AppDataRepository, or this cast throws before any branch runs.
    when(val result = (activationHandler.appRepository as AppDataRepository).getActivationResults().getOkOrNull()) {
        true -> {
            activationHandler.handleSuccess()
        }

        false -> {
            activationHandler.showAlertDialogUseCase.execute(ActivationRoute.DEFAULT, null)
        }

        // Reached when getOkOrNull yields no value, so this case gets its own fallback route.
        null -> {
            activationHandler.showAlertDialogUseCase.execute(FallbackActivationRoute.DEFAULT, null)
        }
    }
}
