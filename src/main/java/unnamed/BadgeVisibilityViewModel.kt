/*
 * Ties chart circle drawing to a boolean state flow built from the indicator provider's secondary
 * values and the experiments API.
 */
package unnamed

import android.content.Context

class BadgeVisibilityViewModel(context: Context, defaults: BaseStyle, currentIndicatorProvider: CurrentIndicatorProvider, experimentProviderApi: ExperimentsProviderApi) : ChartDataSetFactory(context, defaults) {
    private val hiddenState: ChatStateFlow<Boolean>

    init {
        // Starting at false, circles stay drawn until the flow first emits true.
        this.hiddenState = StateFlowFactory.stateInWith(FlowBuilder(ExperimentFlow(currentIndicatorProvider.secondaryValues, experimentProviderApi)), CoroutineDispatchers, DispatcherSet.startStrategy, false)
    }

    public override fun isDrawCirclesEnabled(): Boolean {
        // A true hidden state turns circle drawing off.
        return !hiddenState.value
    }
}
