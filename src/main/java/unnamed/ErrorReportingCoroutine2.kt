package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError

class ErrorReportingCoroutine2(
    private val robotLegalLinksPresenter: RobotLegalLinksPresenter,
    private val commonError: CommonError,
) {
    suspend fun resume() {
        robotLegalLinksPresenter.showLoginErrorDialogUserCase.handleError(commonError)
    }
}
