package unnamed

import com.api.core.backend.repositories.experiments.models.TestingFeaturesParamsRequest

private suspend fun StartServiceImpl.testingFeaturesSuspendAction(
    request: TestingFeaturesParamsRequest,
): List<FeatureRequestResponse>
{
    // The call runs inside safeRequest, so errors are handled by that wrapper rather than thrown
    // here.
    return safeRequest {
        testingFeatures.testingFeaturesBlock(request)
    }
}
