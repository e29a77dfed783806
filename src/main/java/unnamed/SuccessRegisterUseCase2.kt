package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.feature.analytics.reporters.ReporterApi

/**
 * The registration's last step before the platform opens (goToPlatform): the user is marked as
 * registered in the analytics (the `registrated` user property, which a wrong-account entry sets
 * false).
 */
class SuccessRegisterUseCase2(private val reporter: ReporterApi) : SuccessRegisterUseCase {

    override suspend fun invoke(): CommonResult<*> = goToPlatform()

    suspend fun goToPlatform(): CommonResult<Unit> {
        reporter.report(ReportEvent.REGISTRATED, true, true)
        return ResultOk(Unit)
    }
}
