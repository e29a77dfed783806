/*
 * Handles indicator details once, then again on every shared event the flow emits.
 */
package unnamed

internal suspend fun IndicatorsPresenter.loadIndicatorDetailsStep() {
    handleIndicatorDetails()
    selectIndicatorUseCaseApi
        .sharedEvents
        .collect {
            handleIndicatorDetails()
        }
}
