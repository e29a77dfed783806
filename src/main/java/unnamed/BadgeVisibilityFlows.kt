package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** A flow made a read-only state in a scope (BadgeVisibilityViewModel's hidden state). */
object StateFlowFactory {
    fun <T> stateInWith(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initial: T): ChatStateFlow<T> =
        ChatStateFlow(flow.stateIn(scope, started, initial))
}

/**
 * Whether the main chart line's points are hidden (BadgeVisibilityViewModel): the chart
 * experiment, current investment (the one the robot's chart and indicator screens read), is on
 * for the user; read again each time another indicator is picked ([indicators], the chart
 * streams' secondaryValues), as the indicator presenters read it when they are built.
 */
@Suppress("FunctionName")
fun ExperimentFlow(
    indicators: Flow<NamedItem>,
    experimentsProviderApi: ExperimentsProviderApi,
): suspend FlowCollector<Boolean>.() -> Unit = {
    emitAll(indicators.map { experimentsProviderApi.getExperiment(RobotExperiment.CURRENT_INVESTMENT).enabled })
}
