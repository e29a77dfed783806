/*
 * Wraps a testing-features request as a block that the repository's safe-request wrapper runs in a
 * coroutine scope. The private function does the call, and the public factory turns it into a
 * plain two-argument function.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.repositories.experiments.models.TestingFeaturesParamsRequest
import com.api.core.backend.repositories.experiments.models.TestingFeaturesParamsResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private suspend fun StartServiceImpl.testingFeaturesSuspendAction(
    request: TestingFeaturesParamsRequest,
): CommonResult<FeatureRequestResponse>
{
    // Errors from the call come back inside the CommonResult, not as thrown exceptions.
    return safeRequest {
        testingFeatures.testingFeatures(request)
    }
}

/**
 * The experiments' group fetch as the block TestingFeaturesBase runs in the repository's scope
 * ([completion] unused): the request through the repository's safe-request wrapper.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
fun TestingFeaturesSuspendAction(
    repository: ExperimentsSafeRequestsApi,
    request: TestingFeaturesParamsRequest,
    completion: Continuation<*>?
): Function2<CoroutineScope, Continuation<Any?>, Any?> {
    // The scope receiver is not used; only the request is captured.
    val block: suspend CoroutineScope.() -> CommonResult<TestingFeaturesParamsResponse> =
        { repository.testingFeaturesSuspendAction(request) }
    // A suspend lambda with a receiver can be called as a function of receiver and continuation,
    // which is the shape the caller expects; the cast is unchecked.
    return block as Function2<CoroutineScope, Continuation<Any?>, Any?>
}
