package unnamed

import java.time.Instant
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
            appDataRepository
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
                .mapFalse {
                    noRetentionFirstDayExperiment(true)
                }
                .collect()
        }
    }
}
