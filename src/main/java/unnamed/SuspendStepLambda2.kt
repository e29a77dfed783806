package unnamed

/**
 * Handles details immediately, then again for every value source emits.
 */
private suspend fun IndicatorsPresenter.loadIndicatorDetailsStep() {
    handleIndicatorDetails()
    selectIndicatorUseCaseApi
        .source
        .collect {
            handleIndicatorDetails()
        }
}
