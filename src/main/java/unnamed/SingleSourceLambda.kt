/*
 * Creates an ActivationStepsRenderer over the calling scope and fragment, then passes it to
 * host.activate.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SingleSourceLambda(
    val host: ActivationHost,
    val fragment: ActivationStepsFragment,
) {

    suspend fun CoroutineScope.invoke() {
        val renderer = ActivationStepsRenderer(this, fragment, 1)
        host.activate(renderer)
    }
}
