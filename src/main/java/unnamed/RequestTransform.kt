package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A labelled collector over [owner] (the first commit's R8-merged lambdas). Built: 12, the trading
 * events reporter's state collector (CollectLambda2's label 12 over the same owner: each value raises
 * the reporter's shared state); 7, the stub game's settled bet (collectPendingBet): a won bet (ForwardMove)
 * opens the results as WIN, any other as LOSE. Another label throws.
 */
class RequestTransform(private val owner: Any?, private val label: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (label) {
            7 -> (owner as BetHolder).results?.navigate(if (value is ForwardMove) FragmentArgs.WIN else FragmentArgs.LOSE)
            12 -> (owner as TradingEventsReporter).sharedState.value = Unit
            else -> throw IllegalStateException("RequestTransform: label $label is not known")
        }
    }
}
