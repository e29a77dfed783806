package unnamed

import android.content.res.Resources

import com.api.feature.analytics.reporters.ReporterApi

import kotlinx.coroutines.launch

class AccountSelectionPresenter(
    private val callback: OnboardingRouter,
    private val selectAccountScreenPassedUseCase: SelectAccountScreenPassedUseCase,
    experimentsProviderApi: ExperimentsProviderApi,
    private val welcomeChatPassedUseCaseApi: WelcomeChatPassedUseCaseApi,
    private val reporter: ReporterApi,
    private val enResources: Resources,
) : BaseViewModel() {

    private val reRegistrationEnabled: Boolean =
        experimentsProviderApi.getExperiment(RobotExperiment.RE_REGISTRATION_FLOW).enabled

    fun reportAccountChoice(accountExists: Boolean) {
        val followActionId = if (accountExists) {
            StringResources.account_yes
        } else {
            StringResources.account_no
        }
        val action = AnalyticsEvent.HAVE_ACCOUNT_ACTION
        // The label text comes from enResources, so the reported label does not depend on the
        // device locale.
        val label = ContinueLabelEvent(enResources.getString(followActionId))
        reporter.report(action, label)
    }

    fun start() {
        callback.showNext()
        val scope = appScope
        // Both use cases run in appScope, so they are not tied to this presenter's lifetime.
        scope.launch { welcomeChatPassedUseCaseApi.everyMonthCustomData() }

        scope.launch { selectAccountScreenPassedUseCase.everyMonthCustomData() }

        // With the re-registration experiment on, start always reports the "no account" choice.
        if (reRegistrationEnabled) {
            reportAccountChoice(accountExists = false)
        }
    }
}
