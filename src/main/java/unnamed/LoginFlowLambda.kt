/*
 * Invoking this suspend function collects configValue into a SinkEventHandler built from the given
 * scope and fragment, suspending until the flow ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LoginFlowLambda(
    private val configValue: Flow<Any>,
    private val isRegistering: BaseHintFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(dependencies: CoroutineScope) {
        configValue.collect(SinkEventHandler(dependencies, isRegistering, 1))
    }
}
