/*
 * Configures the knowledge-base experiment on top of ExperimentFeatureBase. Its result pairs
 * RobotExperiment.KNOWLEDGE_BASE with the value read from knowledgeBaseLocalExperiment. Remote
 * testing-feature parameters are fetched through the base class only when the test is available.
 */
package unnamed

import android.content.Context
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.experiments.models.TestingFeaturesParamsRequest
import com.api.core.backend.repositories.experiments.models.TestingFeaturesParamsResponse
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.first

class KnowledgeBaseExperimentFeature(
    context: Context,
    subIdProvider: SubIdProvider,
    val knowledgeBaseLocalExperiment: KnowledgeBaseLocalExperiment,
    experimentsProvider: ExperimentsProviderApi,
    experimentRepository: ExperimentsSafeRequestsApi,
    reporter: ReporterApi,
    val testIsAvailableUseCase: TestIsAvailableUseCase
) : ExperimentFeatureBase(
    context,
    subIdProvider,
    experimentsProvider,
    experimentRepository,
    reporter
) {

    /**
     * The expression body runs on every call, so each result reflects the current
     * experimentValue().
     */
    override fun createExperimentResult() = FeatureParams(
        RobotExperiment.KNOWLEDGE_BASE,
        knowledgeBaseLocalExperiment.experimentValue()
    )


    // The flow's first value decides; when it is null the use case is asked directly.
    override suspend fun fetchTestingFeatures(request: TestingFeaturesParamsRequest) =
        if (testIsAvailableUseCase.isAvailableFlow().first() ?: testIsAvailableUseCase.isAvailable()) {
            // Test available: send the request through the base class.
            super.fetchTestingFeatures(request)
        } else {
            // Test not available: no request is made, and callers still get a ResultOk holding a
            // default-constructed response.
            ResultOk(TestingFeaturesParamsResponse())
        }
}
