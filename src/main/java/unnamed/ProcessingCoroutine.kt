/*
 * Collects a flow into a DataLoadSuspendLambda built from the robot info binding and fragment, but
 * only while the lifecycle owner is at least at the given state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class ProcessingCoroutine(
    private val lifecycleOwner: LifecycleOwner,
    private val repeatOnLifecycleState: Lifecycle.State,
    private val collectFlow: Flow<Any>,
    private val robotInfoBinding: RobotInfoBinding,
    private val robotFragment: VpnInstructionFragment,
) {

    suspend fun resume() {
        // Collection restarts each time the state is reached again and is cancelled when the
        // lifecycle drops below it.
        lifecycleOwner.repeatOnLifecycle(repeatOnLifecycleState) {
            collectFlow.collect(DataLoadSuspendLambda(robotInfoBinding, robotFragment))
        }
    }

}
