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

    /** The picked indicator's key (a catalogue entry's imageUrl holds it), none until the first one is known. */
    val indicatorKeyFlow: StateFlow<String?> = currentIndicatorProvider.secondaryValues
        .map { it.indicator.imageUrl as String? }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /** The picked indicator's type (RobotChartPresenter picks its marker view by it); null while none is known. */
    fun indicatorType(): IndicatorType? =
        IndicatorType.values().firstOrNull { it.indicatorKey == indicatorKeyFlow.value }

    /** The indicator chart drawn now. */
    val limitsDataProvider: LimitsDataProvider
        get() = limitsDataFlow.value

    /** The indicator chart drawn now, under the name the investment part reads it by. */
    fun currentValue(): LimitsDataProvider = limitsDataProvider
}
