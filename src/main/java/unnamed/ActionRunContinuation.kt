package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

/**
 * Wraps this flow and [action] in a [FlowCollectBlock] and runs it through
 * [LifecycleRunner.runInState] with [owner] and [source].
 */
public suspend fun DataFlow.runAction(
    owner: LifecycleOwner,
    source: LifecycleState,
    action: CollectAction
) {
    // The null middle argument is passed unchanged to FlowCollectBlock.
    val block =
        FlowCollectBlock(this, null, action)
    // The block runs through LifecycleRunner with the given owner and state.
    LifecycleRunner.runInState(
        owner,
        source,
        block
    )
}
