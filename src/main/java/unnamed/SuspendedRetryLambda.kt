package unnamed

import kotlin.coroutines.cancellation.CancellationException

suspend fun SuspendedRetryLambda(
    action: InterceptorConfig,
    scope: AbstractHttpResponse
) {
    // Handler failures are swallowed so the retry check below still runs; cancellation propagates.
    try {
        action.responseHandler(scope)
    } catch (e: CancellationException) {
        throw e
    } catch (_: Throwable) {
    }
    val state = scope.requestInfo
    // Retries only when the request did not finish.
    if (!state.isComplete) {
        state.retry()
    }
}
