/*
 * Builds an experiment-group request from device identifiers and fetches the testing-features
 * parameters through the experiments repository. A caller gets the request from requestParams,
 * which delegates to buildRequest, and then passes it to fetchTestingFeatures. The fetch runs a
 * TestingFeaturesSuspendAction on the repository's external scope context through
 * CoroutineLauncher.runTracked. Subclasses can override the fetch, and the repository and reporter
 * are exposed as JVM fields.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.repositories.experiments.models.TestingFeaturesParamsRequest
import com.api.core.backend.repositories.experiments.models.TestingFeaturesParamsResponse
import com.api.feature.analytics.reporters.ReporterApi

abstract class TestingFeaturesBase(experimentsRepository: ExperimentsSafeRequestsApi, reporter: ReporterApi) {
    @JvmField
    val experimentsRepository: ExperimentsSafeRequestsApi = experimentsRepository
    @JvmField
    val reporter: ReporterApi = reporter

    /**
     * The launcher's result is cast unchecked, so its generic type is not verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun fetchTestingFeatures(request: TestingFeaturesParamsRequest): CommonResult<TestingFeaturesParamsResponse> {
        return CoroutineLauncher.runTracked(
            experimentsRepository.externalScope.coroutineContext,
            TestingFeaturesSuspendAction(experimentsRepository, request, null)
        ) as CommonResult<TestingFeaturesParamsResponse>
    }

    /** The request for [expName]'s group: the device's ids and SIM country, and the experiment's name. */
    suspend fun requestParams(expName: String, subIdProvider: SubIdProvider, context: Context): TestingFeaturesParamsRequest =
        buildRequest(this, subIdProvider, context, expName)

    companion object {
        @JvmStatic
        suspend fun buildRequest(
            testingFeatures: TestingFeaturesBase,
            config: SubIdProvider,
            context: Context,
            traceHash: String
        ): TestingFeaturesParamsRequest {
            // Throws ClassCastException unless the provider also implements
            // DeviceIdentifierProvider.
            val deviceIds = config as DeviceIdentifierProvider
            // A null app set id becomes an empty string.
            val appSetId: String = deviceIds.getAppSetId().orEmpty()
            val androidId: String = deviceIds.getAndroidId()
            // Null when the telephony service is unavailable, which fails the whole request.
            val telephonyManager = ContextCompat.getSystemService(context, TelephonyManager::class.java)
                ?: throw IllegalStateException("The class is not a supported system service.".toString())
            val simCountryISO: String = telephonyManager.simCountryIso

            // The last argument is the experiment name when called through requestParams.
            return TestingFeaturesParamsRequest(
                appSetId,
                androidId,
                simCountryISO,
                traceHash
            )
        }
    }
}
