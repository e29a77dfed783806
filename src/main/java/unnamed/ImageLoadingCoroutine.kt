/*
 * Hands file.loadingTask(fileManager, hexBlob) to LifecycleRepeat.repeatAtLeast with the owner and
 * lifecycle state, suspending in the caller's scope until that call returns.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle.State as LifecycleState
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.imageLoadingCoroutine(
    owner: LifecycleOwner,
    state: LifecycleState,
    file: ContextProvider,
    fileManager: RobotInfoBinding,
    hexBlob: VpnInstructionFragment,
) {
    LifecycleRepeat.repeatAtLeast(owner, state) {
        file.loadingTask(fileManager, hexBlob)
    }
}
