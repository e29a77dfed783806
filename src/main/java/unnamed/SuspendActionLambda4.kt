/*
 * Launches, through BannerKt, a DelayedCollectSuspendLambda built from the holder and fragment,
 * passing along the lifecycle owner and state.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

suspend fun suspendActionLambda4(scope: LifecycleOwner, context: LifecycleState, contextHolder: DataHolder, params: SupportFragment, ) {
    BannerKt.launchBanner(scope, context, DelayedCollectSuspendLambda(contextHolder, null, params))
}
