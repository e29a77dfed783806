package unnamed

suspend fun SuspendedRetryLambda(
    action: InterceptorConfig,
    scope: AbstractHttpResponse
) {
    // Any handler failure is swallowed so the retry check below still runs.
    try {
        action.responseHandler(scope)
    } catch (_: Throwable) {
    }
    val state = scope.requestInfo
    // Retries only when the request did not finish.
    if (!state.isComplete) {
        state.retry()
    }
}
