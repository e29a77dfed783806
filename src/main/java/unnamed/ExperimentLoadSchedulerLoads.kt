package unnamed

import com.api.feature.experiments.worker.LoadExperimentWorker
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import unnamed.BaseWorkScheduler.Companion.buildExperimentData

/*
 * The two loads ExperimentLoadScheduler launches. Its experiments are the pushes to a user who is
 * not registered with our server (AB-push-...-Push-Authorized-Not-Rereg, and its day-0 variant).
 * As the first commit's merged body of this scheduling does (MergedSuspendLambda 2): while the app
 * knows no user of our server (the app data's shortUser is null) the experiment's load is
 * enqueued; once a user is there it is cancelled. The first experiment's load is the scheduler's
 * two-hour request, the day-0 one's a load at the end of the current day.
 */

/** The no-re-registration experiment's load: the scheduler's two-hour request while no user is known. */
class NoReRegistrationLoad(private val scheduler: ExperimentLoadScheduler) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        scheduler.appDataRepository.shortUser.collect { user ->
            val experiment = scheduler.noReRegistrationExperiment
            if (user == null) {
                scheduler.enqueueExperimentWork(experiment, scheduler.workRequest)
            } else {
                scheduler.cancelUniqueWork(experiment)
            }
        }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}

/** The day-0 experiment's load: at the end of the day, while no user is known. */
class NoReRegZeroDayLoad(private val scheduler: ExperimentLoadScheduler) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        scheduler.appDataRepository.shortUser.collect { user ->
            val experiment = scheduler.noReRegZeroDayExperiment
            if (user == null) {
                scheduler.enqueueExperimentWork(
                    experiment,
                    OverwritingWorkerBuilder(LoadExperimentWorker::class.java)
                        .setInitialDelay(DateTimeUtils.millisUntilEndOfDay(null), TimeUnit.MILLISECONDS)
                        .addTag(experiment.experimentName)
                        .setInputData(buildExperimentData(experiment))
                        .build()
                )
            } else {
                scheduler.cancelUniqueWork(experiment)
            }
        }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}
