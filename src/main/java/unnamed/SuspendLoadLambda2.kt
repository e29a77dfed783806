/*
 * invoke hands source and lifecycle state to CoroutineRunner2.loadWithSourceAndSink, along with a
 * LoadWithConfigLambda built from config, null and the fragment.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState

class SuspendLoadLambda2(
    private val source: LoadSource,
    private val sink: LifecycleState,
    private val config: LoadConfig,
    private val dialogData: AbstractAuthFragment
) {
    suspend fun invoke() {
        unnamed.CoroutineRunner2.loadWithSourceAndSink(source, sink, LoadWithConfigLambda(config, null, dialogData))
    }
}
