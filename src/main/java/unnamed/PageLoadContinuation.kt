/*
 * Builds, for a ChartViewModel, one flow from four sources (the app data state, the chart asset
 * state, the bet events and the app data updates) and collects it until it ends or the coroutine
 * is cancelled. ChartCompletion receives each combined set of values and holds the callback. The
 * class runs as a two-step state machine: label 0 builds and starts the collection, and label 1
 * handles the resume after the collection has suspended. createInstance and invoke give each
 * launch its own copy with its own label.
 */
package unnamed

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PageLoadContinuation(
    @JvmField val source: ChartViewModel,
    completion: Continuation<Any?>?,
    @JvmField val callback: ResultHolder,
) : SuspendLambdaBase(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * This is 0 before the first run and 1 once the collection has been started. Any other value
     * means resume came before invoke, which throws.
     */
    @JvmField
    var label: Int = 0

    /**
     * value is ignored. The copy keeps source and callback and only takes the new completion.
     */
    override fun createInstance(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return PageLoadContinuation(source, completion as Continuation<Any?>?, callback)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (createInstance(p1 as CoroutineScope?, p2 as Continuation<*>?) as PageLoadContinuation).invokeSuspend(
            Unit
        )

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // A failure passed in at the start is rethrown here, before any flow is built.
                ResultUtils.throwOnFailure(result)
                val appDataFlow =
                    source.appData.dataState.asFlow()
                val volumeFlow0 =
                    BetResultMapper(appDataFlow, 14)
                val assetFlow: Flow<*> =
                    source.chartAssetProvider.assetState.asFlow()
                val betEvents =
                    (source.chartBetProvider as BetController).betEvents
                val betFlow =
                    BetResultMapper(betEvents, 15)
                val appDataUpdates =
                    source.appData.updates
                val suspendLambda = ChartCompletion(
                    source, null, callback
                )
                // combine emits only after each of the four sources has emitted once. After that
                // it emits on every change, handing the latest values to ChartCompletion.
                val combined = kotlinx.coroutines.flow.combine(
                    volumeFlow0,
                    assetFlow,
                    betFlow,
                    appDataUpdates,
                    suspendLambda
                )
                // The label is set before the collection starts, so that a later resume lands in
                // branch 1 and not in branch 0 a second time.
                label = 1
                // If the collection suspends, COROUTINE_SUSPENDED goes back to the caller, and
                // this object is resumed as the continuation when the collection finishes.
                if ((suspend { combined.collect() }).startCoroutineUninterceptedOrReturn(
                        this as Continuation<Any?>
                    ) === COROUTINE_SUSPENDED
                ) {
                    return suspended
                }
            }
            // This is the resume after the collection. A failure, including a cancellation, is
            // rethrown; otherwise the block ends with Unit.
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
