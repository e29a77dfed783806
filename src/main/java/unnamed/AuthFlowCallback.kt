package unnamed

import com.api.core.backend.domain.models.requestModels.DuoAuthType
import kotlinx.coroutines.flow.FlowCollector

class AuthFlowCallback(
    private val owner: RegisterViewModelBase,
    private val switchId: Int,
) : FlowCollector<Any?> {

    private inline fun emit(loginAction: LoginAction) {
        // Actions other than LOGIN and REGISTRATION report no analytics event.
        when (loginAction) {
            LoginAction.LOGIN -> owner.reporter.report(AnalyticsEvent.SCREEN_LOGIN, null)
            LoginAction.REGISTRATION -> {
                owner.reporter.report(
                    AnalyticsEvent.SCREEN_REGISTRATION,
                    RegistrationEventParams(TrackingScreen.LOGIN.value)
                )
            }
            else -> {}
        }
    }

    private inline fun emit(duoAuthType: DuoAuthType) {
        // The DuoAuthType value itself is ignored; any value only shows the loading indicator (the
        // screen's loading flag).
        owner.isLoading.value = true
    }

    // One collector serves two flows; switchId selects which kind of value is handled.
    override suspend fun emit(value: Any?) {
        when (switchId) {
            // The cast is unchecked, so a mismatched value for this switchId throws
            // ClassCastException.
            0 -> emit(value as LoginAction)
            else -> emit(value as DuoAuthType)
        }
    }
}
