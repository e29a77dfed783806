/*
 * Runs SuspendRepositoryLambda, built from the source id and fragment, through repeatOnLifecycle,
 * so it starts each time the owner reaches the given state and is cancelled when the owner drops
 * below it.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class RobotBetsCollectorLambda(
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val sourceId: SourceId,
    private val fragment: AssetLoadingFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.repeatOnLifecycle(state, SuspendRepositoryLambda(sourceId, fragment))
    }
}
