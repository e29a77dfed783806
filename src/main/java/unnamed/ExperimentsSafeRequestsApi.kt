package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.repositories.experiments.models.TestingFeaturesParamsResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the experiments data source and scope; every request call is delegated to [safeRequestsApi].
 */
class ExperimentsSafeRequestsApi(
    val experimentsDataSource: ApiService,
    val externalScope: CoroutineScope,
    val safeRequestsApi: RequestApi
) : RequestApi by safeRequestsApi

/** The experiments' repository under the name the group fetch's block takes as its receiver (TestingFeaturesSuspendAction). */
typealias StartServiceImpl = ExperimentsSafeRequestsApi

/** The experiments' data source, the backend's HTTP API, under the name the group fetch reads it by. */
val ExperimentsSafeRequestsApi.testingFeatures: ApiService get() = experimentsDataSource

/** The repository's safe request: the call's reply as a result, a failed call as its error (executeWrapped). */
suspend inline fun <T : Any> ExperimentsSafeRequestsApi.safeRequest(crossinline apiCall: suspend () -> T): CommonResult<T> =
    executeWrapped { apiCall() }

/** The experiments' group reply under the name the group fetch types it by. */
typealias FeatureRequestResponse = TestingFeaturesParamsResponse
