/*
 * Schedules the no-win demo experiment work. scheduleWork launches two coroutines on the app
 * scope, LoadExperimentCoroutine and ChatStartSuspendLambda, and passes this scheduler to each. A
 * one-time LoadExperimentWorker request is built at construction, delayed 60 minutes, tagged and
 * given input data from the first-hour experiment. The getters expose it and the three flags.
 */
package unnamed

import com.api.feature.experiments.worker.LoadExperimentWorker
import java.util.concurrent.TimeUnit

class NoWinDemoExperimentScheduler(
    @JvmField val eventsFlowsProvider: EventsFlowsProvider,
    @JvmField val noWinDemoFirstHourExperiment: ExperimentFlag,
    @JvmField val noWinDemoZeroDayExperiment: ExperimentFlag,
    @JvmField val noWinDemoAfterLoseExperiment: ExperimentFlag
) : BaseWorkScheduler() {

    /**
     * Built during construction, so the first-hour flag must already be usable when the scheduler
     * is created.
     */
    @JvmField
    val workRequest =
        OverwritingWorkerBuilder(LoadExperimentWorker::class.java)
            .setDelay(60L, TimeUnit.MINUTES)
            .setTag(noWinDemoFirstHourExperiment.experimentName)
            .setInputData(buildExperimentData(noWinDemoFirstHourExperiment))
            .build()

    /** The three experiments and the first-hour request under the names the load (loadExperiment) reads. */
    val firstHourExperiment get() = noWinDemoFirstHourExperiment
    val zeroDayExperiment get() = noWinDemoZeroDayExperiment
    val afterLoseExperiment get() = noWinDemoAfterLoseExperiment
    val oneTimeWorkRequest get() = workRequest

    override fun scheduleWork() {
        // Both launches return at once and the coroutines run independently; nothing here orders
        // them.
        CoroutineLauncher.launch(AppScopes.scope, null, null, LoadExperimentCoroutine(this, null), 3)
        CoroutineLauncher.launch(AppScopes.scope, null, null, ChatStartSuspendLambda(this, null), 3)
    }
}
