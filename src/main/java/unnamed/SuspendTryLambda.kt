/*
 * Ktor pipeline helpers that run the SuspendingFlow failure handler and then rethrow the unwrapped
 * cause when a step fails. runCaseTwo executes a request and validates its response before
 * returning the call.
 */
package unnamed

import io.ktor.client.call.HttpClientCall

// on failure: unwrap the cause, run the failure handler, then rethrow
suspend fun InterceptionContext.runCaseZero(arg: Any, arg2: SuspendingFlow) {
    try {
        val ultk = context as RequestBuilder
        // computeIfAbsent stores the lambda only when the key is absent, so an existing value is
        // kept.
        ultk.attributes.computeIfAbsent(AttributeKeys.htmlRawResponseKey, DispatchingLambda(arg2, 4))
        create(arg)
    } catch (cause: Throwable) {
        val like = ScopeProvider.unwrapCause(cause)
        val ultk = context as RequestBuilder
        ultk.url.build()
        HeadersSnapshot(ultk.headers.values)
        SuspendingFlow.handleFailure(arg2)
        throw like
    }
}

suspend fun InterceptionContext.runCaseOne(arg: ResponseContainer, arg2: SuspendingFlow) {
    try {
        create(arg)
    } catch (cause: Throwable) {
        val like = ScopeProvider.unwrapCause(cause)
        (context as HttpClientCall).request()
        SuspendingFlow.handleFailure(arg2)
        throw like
    }
}

suspend fun Sender.runCaseTwo(ultk: RequestBuilder, arg2: SuspendingFlow): HttpClientCall {
    // The result must be a HttpClientCall, or the cast throws.
    val scope = execute(ultk) as HttpClientCall
    val cle = scope.response()
    // If validation throws, the call is never returned to the caller.
    SuspendingFlow.validateResponse(arg2, cle)
    return scope
}
