/*
 * Registers a user. A subclass's execute() supplies the request, and buildRegisterRequest can
 * assemble one from the stored email, password and currency, the current language, the affiliate
 * id and the app set id. registerUser() sends the request, and on ResultOk stores the returned
 * token in the shared params and sends REGISTERED to the form's password input.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonRegisterRequest

abstract class RegisterAndLoginUseCase(
    private val registerAndLoginParams: RegisterAndLoginParams,
    private val appData: TokenUseCoordinator,
    private val subIdProvider: SubIdProvider,
    private val eventsFlowsProvider: LoginFormState,
    private val userRepository: UserRepository
) {

    // Builds the request that registerUser() sends to the repository
    abstract suspend fun execute(): CommonRegisterRequest

    suspend fun buildRegisterRequest(): CommonRegisterRequest {
        val email = registerAndLoginParams.email
        val password = registerAndLoginParams.password
        val lang = CoroutineLauncher.currentLanguageCode()
        // If the config or its affiliate id is null, the string "null" is sent, because Kotlin's
        // toString on a null value gives that text.
        val groupId = appData.configState.value?.affiliateId.toString()
        val subIdInt = subIdProvider.getAppSetId().orEmpty()

        return CommonRegisterRequest(email, password, lang, "web", groupId, subIdInt, registerAndLoginParams.currency, null, null, "", null)
    }

    suspend fun registerUser(): CommonResult<*> {
        val registerRequest = execute()
        val result = userRepository.register(registerRequest)
        // Other results come back unchanged and touch no state. The token is written before
        // REGISTERED is sent, so anything reacting to that state can already read it.
        if(result is ResultOk) {
            val commonToken = result.result
            registerAndLoginParams.token = commonToken.token
            eventsFlowsProvider.passwordInput.send(AuthState.REGISTERED)
        }
        return result
    }
}

/** The register request step under the name the registration flow takes it by. */
typealias RegisterRequestUseCase = RegisterAndLoginUseCase
