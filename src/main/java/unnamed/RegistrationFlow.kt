/*
 * Sends analytics and marketing events after sign-in, on a registration path or a login path. Both
 * paths begin with reportUserId, then send their own events and an FTD flag taken from the short
 * user's activation. Several steps suspend until appData yields a non-null session user or config,
 * so a path does not finish before those load. Sub id and login-aggregate reports are launched in
 * AppScope and are not awaited.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.app_data.models.CommonConfig
import com.api.core.backend.repositories.user.models.common.CommonShortUser
import com.api.core.backend.repositories.user.models.common.CommonUser
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * placeCall is compared with the registration screen value and is also sent as a field of the
 * registration property.
 */
class RegistrationFlow(
    private val appData: AppDataRepository,
    val reporter: ReporterApi,
    private val subIdProvider: SubIdProvider,
    private val placeCall: String,
    private val params: RegisterAndLoginParams,
    private val marketingEventsManager: SessionEventReporter,
    private val activationStateProviderApi: ActivationStateProvider,
    private val oneSignalTagsForPushesUseCaseApi: OneSignalTagsForPushesUseCase
) : RegistrationFlowApi {

    /**
     * The flows' analytics step: a registration when the account was created in this flow
     * ([RegisterAndLoginParams.isNewUser]), else a login (reportLoginSuccess, SuspendCallAdapter 26).
     */
    override suspend fun invoke(): CommonResult<*> = if (params.isNewUser) registerUser() else handleLogin()

    /**
     * The registered flag is always true here, unlike handleLogin, which derives it from the short
     * user.
     */
    override suspend fun registerUser(): ResultOk<Unit> {
        reportUserId(true)

        // Launched separately so registration does not wait on getAppSetId; a null id skips this
        // report, though buildRegistrationProperty still reads the id again.
        AppScope.launch {
            val subId = subIdProvider.getAppSetId() ?: return@launch
            reporter.report(ReportEvent.SUB_ID, subId, toBatchers = true)
        }

        // The NEW_REGISTRATION push experiment fires only when the flow was started from the
        // registration screen.
        if (placeCall == TrackingScreen.REGISTRATION.value) {
            val tagExperiment = AbPushExperiment.NEW_REGISTRATION
            oneSignalTagsForPushesUseCaseApi.handleExperimentTrigger(tagExperiment)
        }
        reportRegistrationSuccess()
        return ResultOk(Unit)
    }

    override suspend fun handleLogin(): ResultOk<Unit> {
        val user: CommonShortUser? = appData.shortUserState.value
        // Registered is true only when a short user is already loaded, for example false right
        // after a login whose short user has not arrived yet.
        reportUserId(user != null)
        if (user != null && user.isActivated)
            logActivation(reporter, ReportKind.ACTIVATION)
        // "Our" when a short user is loaded (our server knows the user), "Wrong" when it is null;
        // this label goes out as the login's account.
        val currencyName = user?.let { "Our" } ?: "Wrong"
        val currency = getCurrencyCode()
        reporter.reportEvent(
            AnalyticsEvent.SUCCESS_LOGIN,
            LoginProperty(
                account = currencyName,
                currency = currency,
                method = params.source.value
            )
        )

        // Runs only while activation is still in its initial state; a missing session user makes
        // the reported balance 0.0.
        if (activationStateProviderApi.state.value is InitialActivationState) {
            val tagExperiment = AbPushExperiment.FIRST_PLATFORM_ENTER
            oneSignalTagsForPushesUseCaseApi.handleExperimentTrigger(tagExperiment)
            val sessionUser: CommonUser? = appData.sessionFlow.value
            reporter.reportValue(
                ReportEvent.INITIAL_WRONG_BALANCE,
                sessionUser?.realBalance ?: 0.0
            )
            AppScope.launch {
                reporter.report(ReportEvent.COMMON_LOGIN_AG, true, toBatchers = true)
            }
        }
        // FTD is false both for a non-activated user and for a missing short user.
        reporter.report(
            ReportEvent.FTD,
            user != null && user.isActivated,
            toBatchers = true
        )
        marketingEventsManager.reportLogin()
        return ResultOk(Unit)
    }

    /**
     * Email reporting waits for a session user, so the FTD report below follows every earlier
     * event.
     */
    private suspend fun reportRegistrationSuccess() {
        marketingEventsManager.reportRegistration()
        val registrationProperty = buildRegistrationProperty()
        reporter.reportEvent(AnalyticsEvent.SUCCESS_REGISTRATION, registrationProperty)
        reportAffiliateId()
        // Suspends until the session flow emits a user.
        val user: CommonUser = appData.sessionFlow.filterNotNull().first()
        reporter.reportValue(
            ReportEvent.EMAIL,
            user.email
        )
        val shortUser: CommonShortUser? = appData.shortUserState.value
        reporter.report(
            ReportEvent.FTD,
            shortUser != null && shortUser.isActivated,
            toBatchers = true
        )
    }

    /**
     * Config is awaited twice, in getAffiliateId and here, each taking the first non-null value.
     */
    private suspend fun buildRegistrationProperty(): RegistrationProperty {
        val affiliateId = getAffiliateId()
        val config: CommonConfig = appData.configFlow.filterNotNull().first()
        val country = config.country
        val subId = subIdProvider.getAppSetId()
        val currency = getCurrencyCode()
        return RegistrationProperty(
            affiliateId,
            country,
            subId,
            currency,
            placeCall,
            params.source.value
        )
    }

    private suspend fun reportAffiliateId() {
        reporter.report(
            ReportEvent.AFF_ID,
            getAffiliateId(),
            toBatchers = true
        )
    }

    private suspend fun getAffiliateId(): String {
        val config: CommonConfig = appData.configFlow.filterNotNull().first()
        return config.affiliateId
    }

    /**
     * A missing session user gives id 0L, but getCurrencyCode then suspends until a user with a
     * non-empty currency code appears, delaying the CURRENCY and REGISTRATED reports.
     */
    private suspend fun reportUserId(registered: Boolean) {
        val user: CommonUser? = appData.sessionFlow.value
        reporter.report(
            ReportEvent.USER_ID,
            user?.id ?: 0L,
            toBatchers = true
        )
        val currency = getCurrencyCode()
        reporter.reportValue(
            ReportEvent.CURRENCY,
            currency
        )
        reporter.report(
            ReportEvent.REGISTRATED,
            registered,
            toBatchers = true
        )
    }

    // Waits for a loaded user and returns its currency code in upper case.
    private suspend fun getCurrencyCode(): String =
        appData.sessionFlow.filterNotNull().first { it.currencyCode.isNotEmpty() }
            .currencyCode
            .uppercase()
}
