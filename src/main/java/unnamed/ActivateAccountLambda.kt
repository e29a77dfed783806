/*
 * Sends an account activation request through the repository's data source HTTP service and
 * returns that call's result unchanged.
 */
package unnamed

import com.api.core.backend.repositories.user.models.common.CommonAccountActivationRequest
import com.api.core.backend.repositories.user.models.requests.AccountActivationRequest

internal class ActivateAccountLambda(
    private val userRepository: UserRepository2,
    private val common: CommonAccountActivationRequest
) {
    /**
     * The request carries only the userId taken from the shared common request.
     */
    suspend operator fun invoke(): Any? = userRepository.userDataSource.httpService.activateAccount(
        AccountActivationRequest(common.userId)
    )
}
