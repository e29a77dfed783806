package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.feature.analytics.reporters.ReporterApi

/**
 * The registration's last step before the platform opens (goToPlatform): the user is marked as
 * registered in the analytics (the `registrated` user property, which a wrong-account entry sets
 * false), then, as the login's goToPlatform (AppEventsHandlerBase) does, all data is announced
 * loaded on the events' channel: the auth screens route on.
 */
class SuccessRegisterUseCaseImpl(private val reporter: ReporterApi, private val events: LoginFormState) : SuccessRegisterUseCase {

    override suspend fun invoke(): CommonResult<*> = goToPlatform()

    suspend fun goToPlatform(): CommonResult<Unit> {
        reporter.report(ReportEvent.REGISTRATED, true, true)
        events.passwordInput.send(AuthState.ALL_DATA_LOADED)
        return ResultOk(Unit)
    }
}
