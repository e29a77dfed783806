package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError

class ShowLoginErrorTask(
    private val robotLegalLinksPresenter: RobotLegalLinksPresenter,
    private val commonError: CommonError,
) {
    /**
     * Throws ClassCastException unless showLoginErrorDialogUserCase is a
     * ShowLoginErrorDialogUseCaseImpl, because handleError is reached only through the cast.
     */
    suspend fun resume() {
        (robotLegalLinksPresenter.showLoginErrorDialogUserCase as ShowLoginErrorDialogUseCaseImpl).handleError(commonError)
    }
}
