/*
 * Returns a coroutine block that runs the limit use case with a callback built from the scope, the
 * failure handler and this binding.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal fun LimitBinding.runUseCase(
    useCase: LimitUseCase,
    failureHandler: FailureHandler
): suspend CoroutineScope.() -> Unit = {
    useCase.execute(UseCaseResultCallback(this, failureHandler, this@runUseCase, 6))
}
