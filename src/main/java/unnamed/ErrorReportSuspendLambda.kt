/*
 * Handles a login error in three ordered steps: resets the login result, passes the error to
 * loginUseCase, then emits what showErrorUseCase returns into loginDomainFlow.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError

suspend fun reportError(service: CheckPasswordService, error: CommonError, tag: String) {
    service.initializeLoginResultUseCase.invoke()
    service.loginUseCase(error)
    service.loginDomainFlow.emit(
        service.showErrorUseCase.invoke(
            scope = service.loginScope,
            error = error,
            tag = tag,
            needToRemapError = false
        )
    )
}
