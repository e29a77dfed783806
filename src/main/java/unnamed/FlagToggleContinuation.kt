package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each emitted flag to [collector], combined with the view model's experiment flag:
 * order 0 passes it through only while the experiment is off, any other order only while it is on.
 */
class FlagToggleContinuation(
    val collector: FlowCollector<Boolean>,
    val viewModel: RobotViewModel,
    val resultToggleOrder: Int
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Experiment flag is read on every emission, not captured once, so a change to
        // experimentEnabled affects the next value without resubscribing.
        val toggled = if (resultToggleOrder == 0) value && !viewModel.experimentEnabled
        else value && viewModel.experimentEnabled

        // Forwards false rather than skipping, so downstream always receives one value per
        // upstream emission.
        collector.emit(toggled)
    }
}
