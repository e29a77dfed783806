package unnamed

/**
 * Coroutine block that loads the data source of the presenter and collects it into the presenter.
 */
fun pageLoadBlock(presenter: IndicatorChartPresenter): suspend LaunchScope.() -> Unit = {
    presenter.indicatorOutputToEntryMapper.loadDirections().loadValues(PresenterFlowCollector(presenter, 22))
}
