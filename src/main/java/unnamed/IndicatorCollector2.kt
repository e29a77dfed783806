/*
 * Runs dispatch of indicator events to the handler as the block that runWhileInState executes for
 * the given lifecycle and state.
 */
package unnamed

internal suspend fun IndicatorEventCollector(lifecycle: LifecycleHolder, state: LifecycleStage, events: TradingIndicatorEventDispatcher, handler: ActivationStepFragment) {
    runWhileInState(lifecycle, state) {
        events.dispatchTo(handler)
    }
}
