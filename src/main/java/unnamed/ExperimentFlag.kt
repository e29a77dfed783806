/*
 * A push-experiment feature that, once constructed, starts an IO coroutine to observe and cache
 * the load experiment named by its tag. Its result is that tag marked as enabled. The other
 * constructor dependencies go straight to ExperimentFeatureBase.
 */
package unnamed

import android.content.Context
import com.api.feature.analytics.reporters.ReporterApi

class ExperimentFlag(
    context: Context,
    subIdProvider: SubIdProvider,
    experimentsProvider: ExperimentsProviderApi,
    experimentsRepository: ExperimentsSafeRequestsApi,
    reporter: ReporterApi,
    val loadExperimentProviderApi: LoadExperimentProviderApi,
    val tagExperimentType: AbPushExperiment
) : ExperimentFeatureBase(
    context,
    subIdProvider,
    experimentsProvider,
    experimentsRepository,
    reporter
) {

    /**
     * Must stay above the init block: initializers run in declaration order, so this name is set
     * before the coroutine reads it.
     */
    val experimentName = tagExperimentType.experimentName

    init {
        CoroutineLauncher.launch(
            DefaultScope.scope,
            CoroutineDispatchers.IO
        ) {
            observeAndCacheLoadExperiment(loadExperimentName = experimentName, loadExperimentProviderApi) {}
        }
    }

    override suspend fun handleEvent() {}

    override fun createExperimentResult(): FeatureParams {
        // The flag is always reported as on, whatever the tag.
        return FeatureParams(tagExperimentType, true)
    }
}

/** The push experiments' tracker under the name its schedulers and providers use (ScenarioProvider, BaseWorkScheduler, DayExperimentsLauncher). */
typealias TagExperimentTracker = ExperimentFlag
