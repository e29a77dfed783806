/*
 * Registers the session's user with the backend, counting a success or an already-registered reply
 * as done and retrying other failures with doubling pauses. addUser hands itself to the
 * companion's registerUser, which re-reads the session, config and amount-label flows from the
 * coordinator on every attempt.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonAddUserRequest

abstract class AddUserUseCaseImpl(
    val userRepositoryApi: UserRepository,
    val appData: TokenUseCoordinator
) : AddUserUseCase {

    /** Adds the signed-in user to our server (the flows' addUserToOurServer step), retrying. */
    override suspend fun addUser(): CommonResult<Unit> = registerUser(this)

    companion object {

        /** Registra usuario en backend; reintenta duplicando la espera hasta pasar de 4000 ms. */
        @JvmStatic
        suspend fun registerUser(useCase: AddUserUseCaseImpl): CommonResult<Unit> {
            // Pauses run 20, 40, 80 … 2560 ms, so there are nine attempts at most: the ninth
            // failure sees 5120 > 4000 and returns an error after 5100 ms of waiting in total.
            var delay = 20L
            while (true) {
                // Checked on every pass, so a session that ends during the retries stops the loop
                // with OurServerError instead of sending a request.
                if (useCase.appData.sessionFlow.value == null) {
                    return ResultError(CommonError.OurServerError())
                }
                val appData = useCase.appData
                val user = appData.sessionFlow.value!!
                val email = appData.sessionFlow.value!!.email
                val body = CommonAddUserRequest(
                    user.id,
                    appData.configFlow.value?.country ?: DelayUtils.currentLocale()?.country.toString(),
                    appData.amountLabel.value,
                    email
                )
                val result = useCase.userRepositoryApi.addUser(body)
                if (result is ResultOk<*>)
                    return ResultOk(Unit)
                // A user the server already holds is treated as registered, so repeated calls
                // still succeed.
                if (result is ResultError && result.error is CommonError.UserAlreadyRegistered)
                    return ResultOk(Unit)
                if (delay > 4000L)
                    return ResultError(CommonError.OurServerError())
                kotlinx.coroutines.delay(delay)
                delay *= 2
            }
        }
    }
}
