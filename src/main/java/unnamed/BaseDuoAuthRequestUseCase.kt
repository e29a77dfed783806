/*
 * Runs the second-factor login step. It reads the chosen factor type from the form state. For SMS,
 * push or email it first asks the repository to send a challenge and keeps the token that comes
 * back. It then waits for the user's code from the form state and logs in with it, passing a
 * successful result to the subclass through onTokenReceived.
 */
package unnamed

import com.api.core.backend.domain.models.requestModels.CommonDuoAuthLoginRequest
import com.api.core.backend.domain.models.requestModels.DuoAuthType
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonDuoAuthSendSmsRequest
import com.api.core.backend.repositories.user.models.common.CommonToken
import kotlinx.coroutines.flow.first

abstract class BaseDuoAuthRequestUseCase(
    protected val registerAndLoginParams: RegisterAndLoginParams,
    private val getCodeIfNeededFromDuoAuthUseCase: RegisterAndLoginFormState,
    protected val userRepository: UserRepository,
    protected val appDataRepository: AppDataRepository
) : DuoAuthRequestUseCase {
    override suspend fun registerAndLogin(): CommonResult<*> {
        val duoAuthType = getCodeIfNeededFromDuoAuthUseCase.primaryStateHolder.first()
        // An empty code counts as no code supplied, so any type that reaches the else branch ends
        // as a canceled result.
        var code = ""
        when (duoAuthType) {
            DuoAuthType.NONE -> return ResultOk(Unit)
            DuoAuthType.SMS, DuoAuthType.PUSH, DuoAuthType.EMAIL -> {
                userRepository.sendSmsAuth(
                    CommonDuoAuthSendSmsRequest(
                        token = registerAndLoginParams.token,
                        type = duoAuthType
                    )
                ).onError {
                    // A failed send returns its error at once, so there is no login and the
                    // primary state is not reset.
                    return it
                }.onSuccess {
                    // The login request below must carry the token returned by the send, so the
                    // params are updated before waiting for the code.
                    registerAndLoginParams.token = it.token
                    // Suspends until the form's secondary state yields its first value, which is
                    // taken as the code.
                    code = getCodeIfNeededFromDuoAuthUseCase.secondaryStateHolder.first()
                }
            }
            DuoAuthType.GOOGLE_AUTH, DuoAuthType.FB_MESSENGER -> {
                code = getCodeIfNeededFromDuoAuthUseCase.secondaryStateHolder.first()
            }
            else -> {

            }
        }
        if (code.isEmpty()) {
            return ResultError(CommonError.DuoAuthCanceled())
        } else {
            val result = userRepository.loginWithDuo(
                CommonDuoAuthLoginRequest(
                    code = code,
                    token = registerAndLoginParams.token,
                    type = duoAuthType,
                    email = registerAndLoginParams.email,
                    password = registerAndLoginParams.password
                )
            ).let {
                // Only a ResultOk is handed to the subclass, and any other result is returned as
                // it is.
                if (it is ResultOk) onTokenReceived(it.result) else it
            }
            // Resets after every login attempt, whether it succeeded or not, but not on the cancel
            // or send-error paths.
            getCodeIfNeededFromDuoAuthUseCase.setPrimaryState(DuoAuthType.NONE)
            return result
        }
    }

    abstract suspend fun onTokenReceived(token: CommonToken): CommonResult<*>
}
