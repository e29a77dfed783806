package unnamed

import kotlinx.coroutines.CoroutineScope

// Builds a coroutine body that collects the scope's state flow; the collection does not return.
fun executeSuspendLambda(
    scope: ScopeHolder,
    secondScope: ScopeHolder,
    context: SessionContext,
    indicatorParams: IndicatorParams,
    bandOutput: BandOutput,
    block: (Any?) -> Unit,
    handler: EventHandler,
    booleanStore: BooleanStore
): suspend CoroutineScope.() -> Unit = {
    val stateFlow = scope.appData.stateFlow
    stateFlow.collect(
        StateCollector(
            scope,
            secondScope,
            context,
            indicatorParams,
            bandOutput,
            block,
            handler,
            booleanStore
        )
    )
}
