/*
 * Sets up background loading of two experiment flags: scheduleWork launches two coroutines on the
 * background dispatcher, each given this scheduler and with it the repository, both flags and the
 * prebuilt request.
 */
package unnamed

import com.api.feature.experiments.worker.LoadExperimentWorker
import java.util.concurrent.TimeUnit

class ExperimentLoadScheduler(val appDataRepository: AppDataRepository,
                              val noReRegistrationExperiment: ExperimentFlag,
                              val noReRegZeroDayExperiment: ExperimentFlag): BaseWorkScheduler() {
    /**
     * Built once per instance, for the no-re-registration flag only, with a 120-minute initial
     * delay, that flag's name as tag and its data as input.
     */
    val workRequest = OverwritingWorkerBuilder(LoadExperimentWorker::class.java)
        .setInitialDelay(120, TimeUnit.MINUTES)
        .addTag(noReRegistrationExperiment.experimentName)
        .setInputData(buildExperimentData(noReRegistrationExperiment))
        .build()

    override fun scheduleWork() {
        CoroutineLauncher.launch(CoroutineDispatchers.key, AppDispatchers.background, NoReRegistrationLoad(this))
        CoroutineLauncher.launch(CoroutineDispatchers.key, AppDispatchers.background, NoReRegZeroDayLoad(this))
    }
}
