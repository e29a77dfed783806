/*
 * Restarts an InvokeSuspendLambda for target and request whenever scope's lifecycle reaches the
 * given state.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.repeatOnLifecycle

suspend fun observeState(scope: ItemViewHolder2, context: LifecycleState, target: LookAheadScope, request: PagedSnapshot) {
    repeatOnLifecycle(scope, context, InvokeSuspendLambda(target, null, request))
}
