/*
 * Activates a user's account and reports a first deposit once the session shows a user whose short
 * record is not yet activated. handleActivation combines both flows and runs processFirstDeposit
 * on each true emission. A failed activation stops the chain before any reporting. Success sets
 * isActivated in stateB, so later emissions evaluate false.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonAccountActivationRequest
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.combine
import unnamed.EventParams.COUNTRY

internal class FirstDepositTracker(
    private val appData: AppDataRepository,
    private val reporter: ReporterApi,
    private val userRepository: UserRepository,
    private val oneSignalTagsForPushesUseCase: OneSignalTagsForPushesUseCase,
    private val depositCounterUseCase: DepositCounterUseCase,
    private val convertCurrencyUseCase: ConvertCurrencyUseCase
) : ActivationHandler {

    private var lastDepositAmount: Double? = null

    private suspend fun processFirstDeposit() {
        // Nothing after this runs when activation fails; the error has already been logged inside
        // activateAccount.
        if (!activateAccount()) return
        depositCounterUseCase(DepositCounterAction.UpdateDepositAmount(null))

        reporter.reportEvent(AttributionEventType.FTD_EVENT) {
            EventParams(COUNTRY, it)
        }
        reportFirstDeposit()
        updatePushTags()
    }

    suspend fun activateAccount(): Boolean {
        // Throws if no session user is present; handleActivation only reaches this after seeing a
        // non-null user.
        val userId = appData.sessionFlow.value!!.id
        val request = CommonAccountActivationRequest(userId)
        return when (val result = userRepository.activateAccount(request)) {
            is ResultOk -> {
                appData.countState.send(Unit)
                // If stateB is null it stays null; combine then sees a null isActivated, which
                // also evaluates false and stops further activation.
                appData.stateB.value = appData.stateB.value?.copy(isActivated = true)
                true
            }
            is ResultError -> {
                // The numeric error code goes into the first field of ErrorProperty and the error
                // text into the second.
                val errorText = result.error.code.toString()
                val errorType = result.error.text
                val error = ErrorProperty(errorText, errorType)
                reporter.logEvent(AnalyticsEvent.ACTIVATION_ERROR, error)
                false
            }
        }
    }

    suspend fun reportFirstDeposit() {
        val user = appData.sessionFlow.value
        val currency = user?.currencyCode.toString()
        val balance = appData.sessionFlow.value?.realBalance
        // A missing balance converts as 0.0, but the value below is still the string "null".
        val sumUsd = convertCurrencyUseCase.convert(currency, balance ?: 0.0, "USD")

        // True only for a recorded amount of exactly 0.0; null, as after handleActivation resets
        // it, gives false.
        val isFree = lastDepositAmount?.let { it == 0.0 } ?: false
        val depositProperty = DepositProperty(
            value = balance.toString(),
            currencyCode = currency,
            valueUSD = sumUsd.toString(),
            isFree = isFree
        )
        reporter.logEvent(AnalyticsEvent.FTD, depositProperty)
        reporter.setUserProperty(ReportEvent.FTD, true, true)
    }

    suspend fun updatePushTags() {
        Logger.notAllowedDialog(reporter, FunnelEvent.ACTIVATION)
        oneSignalTagsForPushesUseCase.handleExperimentTrigger(AbPushExperiment.FTD)
    }

    override suspend fun handleActivation() {
        lastDepositAmount = null
        // Emits whenever either flow changes. For example, a present user with isActivated false
        // yields true, while a null user or a null short record yields false.
        combine(appData.sessionFlow, appData.stateB) { user, shortUser ->
            user != null && shortUser?.isActivated == false
        }.collect { shouldActivate ->
            if (shouldActivate) processFirstDeposit()
        }
    }

    override fun stop() {}
}
