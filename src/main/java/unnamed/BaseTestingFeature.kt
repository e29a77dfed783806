package unnamed

import android.content.Context
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.filter

abstract class BaseTestingFeature(
    private val context: Context,
    private val subIdProvider: SubIdProvider,
    private val experimentsProvider: ExperimentsProviderApi,
    experimentsRepository: ExperimentsSafeRequestsApi,
    reporter: ReporterApi
): TestingFeaturesBase(experimentsRepository, reporter),
   TestingFeature {

    /** The experiment this feature fetches its group for, and whether it is on. */
    abstract fun createExperimentResult(): FeatureParams

    val featureParams: FeatureParams get() = createExperimentResult()

    /** A day event of the feature's schedule (the push trackers'); none by default. */
    open suspend fun handleEvent() {}

    /**
     * Each ask to load [loadExperimentName] (the provider's asks) fetches and caches this
     * feature's group ([execute]), then runs [onLoaded]; suspends while the asks are observed.
     */
    suspend fun observeAndCacheLoadExperiment(
        loadExperimentName: String,
        loadExperimentProviderApi: LoadExperimentProviderApi,
        onLoaded: suspend () -> Unit
    ) {
        loadExperimentProviderApi.loadRequests
            .filter { it == loadExperimentName }
            .collect {
                execute()
                onLoaded()
            }
    }

    /**
     * Disabled features reset to the default group without any request; otherwise the fetched
     * group is applied, and a failed fetch also falls back to the default.
     */
    override suspend fun execute() {
        val requestParams = requestParams(
            expName = featureParams.experiment.experimentName,
            subIdProvider = subIdProvider,
            context = context
        )

        // Checked after the request parameters are built, so a disabled feature still builds them
        // but never fetches.
        if (!featureParams.enabled) {
            resetExperiment()
            return
        }
        when (val result = fetchTestingFeatures(requestParams)) {
            is ResultOk -> {
                val content = result.result

                // Only a single-character group is applied.
                content.group?.let { group ->
                    if (group.length != 1)
                        // Returns from execute entirely, so a missing or multi-character group
                        // leaves the experiment state unchanged.
                        return

                    experimentsProvider.update(
                        experiment = featureParams.experiment,
                        groupType = ExperimentsProvider.GroupType.ExperimentDisabled(
                            group = group[0]
                        )
                    )
                }
            }

            is ResultError -> {
                resetExperiment()
                val expName = featureParams.experiment.experimentName
                val errorText = result.error.text
                // The new-users-only error still resets the experiment but is not reported, as it
                // is an expected outcome.
                if (!errorText.contains("Test only for new users."))
                    reporter.report(
                        event = AnalyticsEvent.AB_REQUEST_ERROR,
                        data = AbRequestError(expName, errorText)
                    )
            }

            else -> {}
        }
    }

    /**
     * Final so every subclass resets the same way: the feature's experiment returns to the default
     * group.
     */
    final override suspend fun resetExperiment() {
        experimentsProvider.update(
            experiment = featureParams.experiment,
            groupType = ExperimentsProvider.GroupType.ExperimentDefault
        )
    }
}

/** The experiments' base under the name its subclasses extend (ExperimentFlag, FlowConfigExperiment, KnowledgeBaseExperimentFeature). */
typealias ExperimentFeatureBase = BaseTestingFeature
