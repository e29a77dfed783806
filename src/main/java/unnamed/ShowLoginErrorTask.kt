/*
 * When resumed, hands the stored CommonError to the presenter's showLoginErrorDialogUserCase
 * through handleError.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError

class ShowLoginErrorTask(
    private val robotLegalLinksPresenter: RobotLegalLinksPresenter,
    private val commonError: CommonError,
) {
    suspend fun resume() {
        robotLegalLinksPresenter.showLoginErrorDialogUserCase.handleError(commonError)
    }
}
