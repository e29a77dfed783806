package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The indicator presenter's start work (IndicatorsPresenter.onStart): its details are reported
 * now and again after each of the indicator selection's events.
 */
@Suppress("FunctionName")
fun IndicatorsStartLambda(presenter: IndicatorsPresenter, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    presenter.loadIndicatorDetailsStep()
}
