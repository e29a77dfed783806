/*
 * Schedules LoadExperimentWorker runs through WorkManager for two experiment flags. scheduleWork
 * queues a load for each flag. Then, for every EnterAsNewUser login event whose performance is not
 * a new-user entry, it replaces the pending first-hour load with the same 60-minute request, so
 * that hour starts again.
 */
package unnamed

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.api.feature.experiments.worker.LoadExperimentWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class NoStartDemoExperimentScheduler(
    private val eventsFlowsProvider: LoginFormState,
    private val noStartDemoFirstHourExperiment: ExperimentFlag,
    private val noStartDemoZeroDayExperiment: ExperimentFlag,
) : BaseWorkScheduler() {

    /**
     * Built once and reused for the first scheduling and for every later replacement; its tag and
     * input data come from the first-hour flag.
     */
    private val loadExperimentRequest: OneTimeWorkRequest =
        OverwritingWorkerBuilder(LoadExperimentWorker::class.java)
            .setDelay(60, TimeUnit.MINUTES)
            .addTag(noStartDemoFirstHourExperiment.experimentName)
            .setInputData(buildExperimentData(noStartDemoFirstHourExperiment))
            .build()

    override fun scheduleWork() {
        val scope = AppCoroutineScope.scope
        // These are two separate coroutines, so the initial scheduling runs alongside the event
        // collection rather than before it.
        scope.launch {
            schedule(noStartDemoZeroDayExperiment)
            schedule(noStartDemoFirstHourExperiment)
        }
        scope.launch {
            // Only events with isEnterAsNewUser false pass the filter; enqueue does not suspend,
            // so collectLatest has nothing to cancel and each such event enqueues again.
            eventsFlowsProvider.eventsOnce.filterIsInstance<LoginFormEvents.EnterAsNewUser>()
                .map { it.performance }
                .map(Performance::isEnterAsNewUser)
                .filter { enterAsNewUser -> enterAsNewUser.not() }
                .collectLatest { enqueue(loadExperimentRequest) }
        }
    }

    /**
     * The experiment's load at the start: the first-hour one with the scheduler's 60-minute
     * request, the day-0 one at the end of the current day; a load already pending is kept.
     */
    private fun schedule(experiment: ExperimentFlag) {
        // Identity check: only the first-hour flag gets the shared request, and any other flag
        // gets a fresh one delayed by DateTimeUtils.millisUntilEndOfDay(null) milliseconds.
        val request = if (experiment === noStartDemoFirstHourExperiment) loadExperimentRequest
        else OverwritingWorkerBuilder(LoadExperimentWorker::class.java)
            .setInitialDelay(DateTimeUtils.millisUntilEndOfDay(null), TimeUnit.MILLISECONDS)
            .addTag(experiment.experimentName)
            .setInputData(buildExperimentData(experiment))
            .build()
        enqueueExperimentWork(experiment, request)
    }

    /** The first-hour load again from now: it replaces the one pending (a login restarts the hour). */
    private fun enqueue(request: OneTimeWorkRequest) {
        // Unique work is keyed by the first-hour flag's experiment name; REPLACE cancels any
        // unfinished work under that name before queuing this request.
        workManager.enqueueUniqueWork(
            noStartDemoFirstHourExperiment.experimentName, ExistingWorkPolicy.REPLACE, listOf(request)
        )
    }
}
