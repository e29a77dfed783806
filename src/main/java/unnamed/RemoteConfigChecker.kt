/*
 * Loads a remote config, compares the app's version with a version string from it, and retries
 * failed loads with doubling delays before turning the outcome into an access result.
 * checkConfigAccess calls loadConfig once up front and again on each retry. A ConfigLocked error
 * stops the retries and returns SharedProvider.INSTANCE. Any other failure is reported and yields
 * null.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class RemoteConfigChecker(
    private val getConfigUseCase: ConfigLoader,
    private val reporter: ReporterApi,
    private val configBuilder: DeviceInfoProvider,
    private val contextHelper: NetworkVersionDependencies,
    private val stubLocalExperiment: AllFeaturesEnabled
) : ConfigAccessPolicy {

    override suspend fun checkConfigAccess(): ConfigAccessResult? {
        val timeout = 10.seconds
        val maxTimeOnce = 4000.milliseconds
        var lastDelay = 20.milliseconds
        val startTime = System.currentTimeMillis()
        var countRetries = 5
        var result = loadConfig()
        do {
            // Retry only while the result is neither ok nor ConfigLocked, the last delay is under
            // 4000 ms, the decremented counter is not zero and at most 10 s have passed; the
            // counter goes 4, 3, 2, 1, 0, so at most four retries happen, waiting 20, 40, 80 and
            // 160 ms.
            val isRetry =
                (result !is ResultOk && (result !is ResultError || (result as? ResultError)?.error !is CommonError.ConfigLocked))
                        && lastDelay < maxTimeOnce && (--countRetries != 0) && (System.currentTimeMillis() - startTime <= timeout.inWholeMilliseconds)
            if (isRetry) {
                lastDelay.toString()
                delay(lastDelay)
                lastDelay *= 2
                result = loadConfig()
            }
        } while (isRetry)

        // Retries exhausted or timed out
        if (result !is ResultOk && (result !is ResultError || result.error !is CommonError.ConfigLocked)) {
            // Any other failure left after retrying is replaced by OurServerError, so the original
            // error is never reported.
            result = ResultError(CommonError.OurServerError())
        }

        return when (result) {
            is ResultError -> {
                if (result.error is CommonError.ConfigLocked) {
                    reporter.reportError(result.error, "User locked on our server")
                    // Returns from checkConfigAccess itself, skipping the null path below.
                    return SharedProvider.INSTANCE
                }
                reporter.reportError(result.error, "Config not access")
                null
            }
            is ResultOk -> ResultBoolean(result.result)
        }
    }

    private suspend fun loadConfig(): CommonResult<Boolean> {
        val request = configBuilder.buildConfigRequest()
        val result = getConfigUseCase.getConfig(request)
        return when (result) {
            is ResultOk -> {
                // The stub flag decides whether lastStubVersion or minAppVersion is compared.
                val version = if (stubLocalExperiment.isStubEnabled())
                    result.result.lastStubVersion
                else
                    result.result.minAppVersion

                // Both strings are lowercased before isSameVersion; an empty config version gives
                // null.
                val isBelowMinVersion = if (version.isNotEmpty()) {
                    val packageVersion = contextHelper.versionProvider.getVersion().lowercase()
                    val cVersion = version.lowercase()
                    packageVersion.isSameVersion(cVersion)
                } else null
                when (isBelowMinVersion) {
                    // A missing version is treated as a lock, which checkConfigAccess does not
                    // retry.
                    null -> ResultError(CommonError.ConfigLocked())
                    else -> ResultOk(isBelowMinVersion)
                }
            }
            is ResultError -> result
        }
    }
}
