/*
 * Implements three suspendable callbacks in one class, chosen by kind, and each kind reuses the
 * fields differently. Kinds 0 and 1 pick or wrap a demo or real value based on an AccountMode and
 * return at once. Kind 2 builds chart points from the presenter's cached candles plus a fetched
 * result, passes them to indicatorOutputToEntryMapper and stores the output in the presenter's
 * robotTrading value. invoke always copies its arguments into a new instance before running
 * invokeSuspend, so the instance callers hold only carries its kind and, for kind 2, the
 * presenter.
 */
package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint
import com.github.mikephil.charting.data.Entry
import kotlin.coroutines.Continuation

// kind selects which of the three combined lambdas this instance runs
class ChartEntriesContinuation(val kind: Int, r: Continuation<*>?) : SuspendLambdaBase(5, r), ChartCombiner {

    /**
     * Kinds 0 and 1 read this as the real-account value. Kind 2 reads it as a ChartOverlay, and an
     * active overlay skips the update.
     */
    var points: Any? = null
    /**
     * For kinds 0 and 1, this is the demo-account value. For kind 2, it first holds the chart
     * result and later the MutableValue that receives the mapped output.
     */
    var source: Any? = null
    /**
     * Resume point for kind 2: 0 before the mapper call, 1 after the mapper suspended. Any other
     * value throws.
     */
    var label: Int = 0
    /**
     * Holds the AccountMode for kinds 0 and 1 and the ChartPresenter for kind 2.
     */
    var mode: Any? = null

    constructor(presenter: ChartPresenter, r: Continuation<*>?) : this(2, r) {
        mode = presenter
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // Example: DEMO returns source, while REAL or null returns points.
                return if (mode as AccountMode? != AccountMode.DEMO) points else source
            }

            1 -> {
                // Only DEMO yields DemoAccountState. Any other mode, null included, yields
                // RealAccountState.
                return if (mode as AccountMode? == AccountMode.DEMO) DemoAccountState(
                    source
                ) else RealAccountState(points)
            }

            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // resumed after the mapper suspended: publish its result
                    ResultFailures.rethrowFailure(result)
                    (source as MutableValue<Any?>).value = result
                    return Unit
                }
                ResultFailures.rethrowFailure(result)

                // An active overlay ends the run without building points or calling the mapper.
                val overlay = points as ChartOverlay?
                if (overlay != null && ChartOverlays.isActive(overlay)) {
                    return Unit
                }

                val presenter = mode as ChartPresenter

                val prevRobotTrading = presenter.robotTrading
                // The pending queue is copied, so later changes to it don't affect this build.
                val cachedCandles = presenter.cachedCandlesProvider.pendingQueue.toMutableList()

                val chartPoints: List<CommonChartEntryPoint>
                // A non-success result still reaches the mapper, as an empty list of points.
                if (source !is ResultSuccess<*>) {
                    chartPoints = emptyList()
                } else {
                    val entries: List<Entry>
                    if (cachedCandles.isNotEmpty()) {

                        // The start time is set from the first cached candle before the same
                        // provider converts the cached candles.
                        val candleEntryTime = (cachedCandles.first() as CandleEntry).timestamp()
                        presenter.chartStartTimeProvider.updateStartTime(candleEntryTime)

                        val cachedEntries = presenter.chartStartTimeProvider.toEntries(cachedCandles)
                        // Cached entries come first. For example, 2 cached plus 3 fetched give 5
                        // entries in that order.
                        entries = cachedEntries + ((source as ResultSuccess<*>).result as Collection<Entry>)
                    } else {
                        entries = (source as ResultSuccess<*>).result as List<Entry>
                    }

                    // x is truncated to Long, so 12.7 becomes 12. Each point gets an empty first
                    // field and -1 as its last.
                    chartPoints = entries.map { entry ->
                        CommonChartEntryPoint(
                            "",
                            entry.x.toLong(),
                            entry.y,
                            -1
                        )
                    }
                }

                // source is reused to hold the output target, and label is set to 1 before the
                // call. A suspended mapper resumes this same object through invokeSuspend, which
                // needs both values.
                source = prevRobotTrading
                label = 1
                val mapped = presenter.indicatorOutputToEntryMapper(chartPoints, this)
                if (mapped === CoroutineState.COROUTINE_SUSPENDED) {
                    // The mapper suspended, so its result arrives later through the label 1
                    // branch.
                    return mapped
                }
                (prevRobotTrading as MutableValue<Any?>).value = mapped
                return Unit
            }
        }
    }

    /**
     * Builds a fresh instance of the matching kind, copies the arguments into it and runs it at
     * once. Kind 2 is never routed here.
     */
    fun start(source: Any?, points: Any?, mode: AccountMode, r: Continuation<*>?): Any? {
        when (kind) {
            0 -> {
                val next = ChartEntriesContinuation(0, r)
                next.source = source
                next.points = points
                next.mode = mode
                return next.invokeSuspend(Unit)
            }

            else -> {
                val next = ChartEntriesContinuation(1, r)
                next.source = source
                next.points = points
                next.mode = mode
                return next.invokeSuspend(Unit)
            }
        }
    }

    /**
     * For kinds 0 and 1, p3 must be an AccountMode, p4 is ignored and p5 is the continuation. Kind
     * 2 uses p2 and p4, ignores p1 and p3, and keeps this instance's presenter.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        when (kind) {
            0 -> {
                return start(p1, p2, p3 as AccountMode, p5 as Continuation<*>?)
            }

            1 -> {
                return start(p1, p2, p3 as AccountMode, p5 as Continuation<*>?)
            }

            else -> {
                val next = ChartEntriesContinuation(mode as ChartPresenter, p5 as Continuation<*>?)
                next.source = p2
                next.points = p4
                return next.invokeSuspend(Unit)
            }
        }
    }
}
