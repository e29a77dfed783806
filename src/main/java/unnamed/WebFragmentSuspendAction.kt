/*
 * Launches, through BannerKt, a CollectSuspendLambda built from the holder and web fragment,
 * passing along the lifecycle owner and state.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

suspend fun webFragmentSuspendAction(scope: LifecycleOwner, context: LifecycleState, contextHolder: DataHolder, params: BaseWebFragment, ) {
    BannerKt.launchBanner(scope, context, CollectSuspendLambda(contextHolder, null, params))
}
