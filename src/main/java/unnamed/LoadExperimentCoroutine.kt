/*
 * Waits for two press events in turn and queues experiment-loading work after each, so the later
 * requests exist only once the earlier press has happened. After the first press it queues the
 * first-hour request and a delayed zero-day load, then suspends again until the second press
 * before queuing a delayed after-lose load. LoadExperimentCoroutine wraps this suspend sequence as
 * a (scope, continuation) function so that it can be launched as a coroutine block.
 */
package unnamed

import com.api.feature.experiments.worker.LoadExperimentWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import unnamed.BaseWorkScheduler.Companion.buildExperimentData

/** The scheduler's load ([loadExperiment]) as the block it launches in the app scope. */
class LoadExperimentCoroutine(private val scheduler: NoWinDemoExperimentScheduler, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = { scheduler.loadExperiment() }

    /**
     * Runs the body in the caller's thread without going through a dispatcher, and returns
     * COROUTINE_SUSPENDED if the body suspends.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}

suspend fun NoWinDemoExperimentScheduler.loadExperiment() {
    // Waits for the first press before scheduling anything.
    eventsFlowsProvider.firstPressState.first()
    enqueueExperimentWork(firstHourExperiment, oneTimeWorkRequest)

    val initialDelay = DateTimeUtils.millisUntilEndOfDay(null)
    enqueueExperimentWork(
        zeroDayExperiment,
        OverwritingWorkerBuilder(LoadExperimentWorker::class.java)
            .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
            .addTag(zeroDayExperiment.experimentName)
            .setInputData(buildExperimentData(zeroDayExperiment))
            .build()
    )

    eventsFlowsProvider.secondPressState.first()
    // The delay is computed again here rather than reusing initialDelay, because the second press
    // may come much later than the first.
    val afterLoseInitialDelay = DateTimeUtils.millisUntilEndOfDay(null)
    enqueueExperimentWork(
        afterLoseExperiment,
        OverwritingWorkerBuilder(LoadExperimentWorker::class.java)
            .setInitialDelay(afterLoseInitialDelay, TimeUnit.MILLISECONDS)
            .addTag(afterLoseExperiment.experimentName)
            .setInputData(buildExperimentData(afterLoseExperiment))
            .build()
    )
}
