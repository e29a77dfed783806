/*
 * Calls BannerKt.repeatOnLifecycle with the stored owner and state and a CollectorLambda built
 * from the FlowSource and fragment.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

class FlowCollectLambda5(
    private val flow: LifecycleOwner,
    private val collector: LifecycleState,
    private val scope: FlowSource,
    private val channel: OneClickDealsFragment
) {
    suspend fun collectFlow() {
        BannerKt.repeatOnLifecycle(
            flow,
            collector,
            CollectorLambda(scope, null, channel)
        )
    }
}
