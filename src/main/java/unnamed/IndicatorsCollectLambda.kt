package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState

/** Suspend block that hands the stream and its target to [CoroutineRunner2.repeatOnLifecycle]. */
class IndicatorsCollectLambda(
    val callbacks: LifecycleHost,
    val callbacks2: LifecycleState,
    val indicatorDetails: ValueStream,
    val tradingAssets: PlatformTabsFragment
)
{
    suspend operator fun invoke() {
        // The block is started when the host reaches the given state and cancelled when it drops
        // below it, then restarted on the next entry.
        CoroutineRunner2.repeatOnLifecycle(
            callbacks, callbacks2,
            RepeatBlockLambda(indicatorDetails, null, tradingAssets)
        )
    }


}
