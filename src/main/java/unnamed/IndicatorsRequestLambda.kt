package unnamed

import kotlinx.coroutines.flow.collectLatest

/** Suspend block that collects the stream into a collector bound to the given scope. */
class IndicatorsRequestLambda(
    val callbacks: ValueStream,
    val tradingAssets: BaseCaptchaFragment
)
{
    var indicatorSource: Any? = null

    suspend operator fun invoke(source: Any?) {
        indicatorSource = source
        // The incoming source must be a TaskScope; any other value makes this cast throw before
        // collection starts.
        val scope = indicatorSource as TaskScope
        val collector = ResumableBranchLambda(29, scope, tradingAssets)
        // collectLatest cancels work for the previous value when a new one arrives, so only the
        // latest value is fully handled.
        callbacks.collectLatest(collector)
    }

}
