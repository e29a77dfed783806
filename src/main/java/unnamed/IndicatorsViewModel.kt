/*
 * Holds the indicator screen's state and opens its selection dialog. Indicator values are mapped
 * from the chart streams' secondary values, robot indicators are passed straight through from the
 * catalogue's flow, and the loading flag is a private mutable flow exposed read-only.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import org.reactivestreams.Subscription
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class IndicatorsViewModel(
    currentIndicatorProvider: ChartStreams,
    private val robotIndicatorProvider: IndicatorCatalogue,
    private val callbacks: IndicatorCallbacks,
    private val reporter: ReporterApi
) : BaseViewModel() {
    val indicatorState = MappedFlow(currentIndicatorProvider.secondaryValues, 3)

    private val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()
    val robotLoadingFlow = robotIndicatorProvider.indicatorsFlow

    /**
     * Reports the show event before asking for the dialog, so the event is sent even if the lookup
     * or navigation then fails.
     */
    fun showIndicatorsScreen() {
        reporter.sendEvent(AnalyticsEvent.INDICATORS_SCREEN_SHOW.toStr(), "null")
        callbacks.dialogScreensProvider.run {
            // The dialog is looked up by its class and screen name, then opened over the current
            // screen.
            getFragment(IndicatorSelectionFragment::class.java, ScreenName.STRATEGY_SELECTION.value).also { callbacks.router.navigateTo(it, false) }
        }
    }

    private var subscription: Subscription? = null

}
