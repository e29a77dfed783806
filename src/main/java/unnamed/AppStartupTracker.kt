package unnamed

import com.api.feature.experiments.worker.LoadExperimentWorker
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow

class AppStartupTracker(
    val firstStartUseCase: FirstStartUseCase,
    val lastSessionStartTimeMillisUseCase: LastSessionStartUseCase,
    val appDataRepository: AppDataRepository,
    val noRetentionFirstDayExperiment: ExperimentFlag,
) : BaseWorkScheduler() {
    override fun scheduleWork() {
        // The two collectors run independently, so their order of effects is not guaranteed.
        CoroutineDispatchers.dispatcher.launch {
            lastSessionStartTimeMillisUseCase
                .lastSessionSaveDateInMillis
                .onEach { lastSessionTimeMillis ->
                    when {
                        // No saved session yet, so nothing is reset.
                        lastSessionTimeMillis == null -> Unit
                        // A session saved on an earlier day turns the experiment off and resets
                        // both start markers.
                        !DateTimeUtils.isSameDay(lastSessionTimeMillis.toEpochMilli(), Instant.now().toEpochMilli()) -> {
                            noRetentionFirstDayExperiment(false)
                            lastSessionStartTimeMillisUseCase.reset()
                            firstStartUseCase.reset()
                        }
                    }
                }
                .collect()
        }

        CoroutineDispatchers.dispatcher.launch {
            firstStartUseCase.flow
                .onEach { isFirstStart ->
                    if (isFirstStart) noRetentionFirstDayExperiment(true)
                }
                .collect()
        }
    }

    /**
     * The experiment's load (the push to a user not back on the next day), as the first commit's
     * collector of the first-start flow does it (CompositeFlowCollector): true enqueues the load
     * for the end of the next day (kept if one is pending), false cancels the pending load.
     */
    private operator fun ExperimentFlag.invoke(load: Boolean) {
        if (!load) {
            cancelUniqueWork(this)
            return
        }
        enqueueExperimentWork(
            this,
            OverwritingWorkerBuilder(LoadExperimentWorker::class.java)
                .setInitialDelay(DateTimeUtils.millisUntilEndOfDay(1), TimeUnit.MILLISECONDS)
                .addTag(experimentName)
                .setInputData(buildExperimentData(this))
                .build()
        )
    }
}

/** The start tracker under the name the first commit's first-start collector casts its target to. */
typealias ExperimentsScheduler = AppStartupTracker
