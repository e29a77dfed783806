package unnamed

import com.api.feature.experiments.worker.LoadExperimentWorker
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import unnamed.BaseWorkScheduler.Companion.buildExperimentData

/*
 * The two loads ExperimentLoadScheduler launches. Its experiments are the pushes to an authorized
 * user who did not re-register (AB-push-...-Push-Authorized-Not-Rereg, and its day-0 variant), so
 * each waits until a user is logged in (the session's token) and then enqueues its experiment's
 * load as NoWinDemoExperimentScheduler's load does: the scheduler's request (two hours on) for the
 * first, a load at the end of the current day for the day-0 one.
 */

/** The no-re-registration experiment's load: the scheduler's two-hour request once a user is logged in. */
class NoReRegistrationLoad(private val scheduler: ExperimentLoadScheduler) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        scheduler.appDataRepository.token.awaitFirst()
        scheduler.enqueueExperimentWork(scheduler.noReRegistrationExperiment, scheduler.workRequest)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}

/** The day-0 experiment's load: at the end of the day a user is logged in on. */
class NoReRegZeroDayLoad(private val scheduler: ExperimentLoadScheduler) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        scheduler.appDataRepository.token.awaitFirst()
        val experiment = scheduler.noReRegZeroDayExperiment
        scheduler.enqueueExperimentWork(
            experiment,
            OverwritingWorkerBuilder(LoadExperimentWorker::class.java)
                .setInitialDelay(DateTimeUtils.millisUntilEndOfDay(null), TimeUnit.MILLISECONDS)
                .addTag(experiment.experimentName)
                .setInputData(buildExperimentData(experiment))
                .build()
        )
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}
