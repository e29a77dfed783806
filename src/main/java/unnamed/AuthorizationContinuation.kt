package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Class responsible for executing the authorization use case.
 */

class AuthorizationContinuation(
    private val useCase: CheckAuthorizationUseCase,
    private val params: CheckAuthorizationUseCaseParams
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        // The handler is built per call, carrying the caller's scope and these params.
        this.useCase.collect(AuthorizationResultHandler(scope, params, 0))
    }
}
