package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The indicator chart in use under the price chart (the chart graph's current graphic indicator,
 * over the indicator in use and the context): it follows the picked indicator
 * ([CurrentIndicatorProvider.secondaryValues]) on the main thread, none until the first one is known.
 */
class CurrentGraphicIndicatorProvider(
    currentIndicatorProvider: CurrentIndicatorProvider,
    val context: Context,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    val limitsDataFlow: StateFlow<LimitsDataProvider> = currentIndicatorProvider.secondaryValues
        .map { LimitsDataProvider.forIndicatorKey(it.indicator.imageUrl) }
        .stateIn(scope, SharingStarted.Eagerly, LimitsDataProvider.Empty)

    /** The indicator chart drawn now. */
    val limitsDataProvider: LimitsDataProvider
        get() = limitsDataFlow.value
}
