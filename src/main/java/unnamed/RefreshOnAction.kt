/*
 * Builds a RefreshBlock from the receiver flow and fragment, then runs it for the lifecycle state.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState

internal suspend fun EventFlow.refreshOnAction(
    view: LifecycleHost,
    action: LifecycleState,
    example: AccountVerificationFragment,
) {
    val block = RefreshBlock(this, null, example)
    runAction(view, action, block)
}
