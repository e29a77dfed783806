package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * The trading indicator panel's (ChatFragment) collection of the indicator in use, while [owner]
 * is at least [state]: the header shows the indicator's title.
 */
class IndicatorStateCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<ChartData>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val fragment: ChatFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(state) {
            flow.collect { indicator ->
                (fragment.binding as TradingIndicatorBinding).header.titleView.setText(indicator.title)
            }
        }
    }
}

/**
 * The panel's collection of the indicator catalogue's loading (IndicatorCatalogue.indicatorsFlow),
 * while [owner] is at least [state]: the header's shimmer runs while the catalogue loads.
 */
class RobotLoadingCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val fragment: ChatFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(state) {
            flow.collect { loading ->
                val shimmer = (fragment.binding as TradingIndicatorBinding).header.detailView
                if (loading) {
                    shimmer.showShimmer(true)
                } else {
                    shimmer.hideShimmer()
                }
            }
        }
    }
}

/**
 * The panel's collection of its presenter's loading flag, while [owner] is at least [state]: the
 * header takes no clicks while the presenter loads.
 */
class LoadingCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val fragment: ChatFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(state) {
            flow.collect { loading ->
                val header = (fragment.binding as TradingIndicatorBinding).header
                header.secondaryView.isEnabled = !loading
                header.detailView.isEnabled = !loading
            }
        }
    }
}
