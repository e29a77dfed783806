/*
 * Holds response validators and call exception handlers and runs each list sequentially in list
 * order. A validator or handler that throws stops the ones after it.
 */
package unnamed

class SuspendingFlow(
    val responseValidators: List<suspend (AbstractHttpResponse) -> Unit>,
    val callExceptionHandlers: List<suspend (Any?) -> Unit>,
    val expectSuccess: Boolean
) {
    suspend fun runResponseValidators(response: AbstractHttpResponse) {
        responseValidators.forEach { it(response) }
    }

    suspend fun runCallExceptionHandlers() {
        // Each handler is passed to handleCallException rather than invoked directly.
        callExceptionHandlers.forEach { handleCallException(it) }
    }

    companion object {
        val version = SemanticVersion(1, 0)
        val pluginKey: AttributeKey<SuspendingFlow> = AttributeKey("HttpResponseValidator")
    }

}
