package unnamed

import com.api.feature.experiments.worker.LoadExperimentWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Schedules experiment loads: both experiments at start, and the first-hour one again when the
 * user enters as a non-new user.
 */
class NoStartDemoExperimentScheduler(
    private val eventsFlowsProvider: LoginFormState,
    private val noStartDemoFirstHourExperiment: ExperimentFlag,
    private val noStartDemoZeroDayExperiment: ExperimentFlag,
) : BaseWorkScheduler() {

    /**
     * Built once and reused; worker runs 60 minutes after enqueueing and is tagged with the
     * first-hour experiment name.
     */
    private val loadExperimentRequest: BuilderBackedConfig =
        OverwritingWorkerBuilder(LoadExperimentWorker::class.java)
            .setDelay(60, TimeUnit.MINUTES)
            .addTag(noStartDemoFirstHourExperiment.name)
            .setInputData(buildExperimentData(noStartDemoFirstHourExperiment))
            .build()

    override fun scheduleWork() {
        val scope = AppCoroutineScope.scope
        scope.launch {
            schedule(noStartDemoZeroDayExperiment)
            schedule(noStartDemoFirstHourExperiment)
        }
        scope.launch {
            // Only EnterAsNewUser events whose performance says not a new user trigger the delayed
            // load; collectLatest drops a pending enqueue if a newer event arrives.
            eventsFlowsProvider.eventsOnce.filterIsInstance<LoginFormEvents.EnterAsNewUser>()
                .map { it.performance }
                .map(Performance::isEnterAsNewUser)
                .filter { enterAsNewUser -> enterAsNewUser.not() }
                .collectLatest { enqueue(loadExperimentRequest) }
        }
    }
}
