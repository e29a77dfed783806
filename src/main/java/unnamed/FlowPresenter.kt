/*
 * Turns flow actions into analytics reports and router navigation: account activation, the support
 * chat screen and logout. Logout reports two events, then signals the events channel, then hands
 * off to the logout manager.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi

class FlowPresenter(
    val router: Router,
    val screensProvider: ScreensProvider,
    val depositScreenStarter: DepositScreenStarter,
    val withdrawScreenStarter: WithdrawScreenNavigator,
    val reporter: ReporterApi,
    private val appData: AppDataRepository,
    private val logoutManager: LogoutManager,
    val events: EventsFlowsProvider,
    private val screenToChatTransitionProvider: ScreenToChatTransitionProvider
) : FlowPresenterContract {


    override fun showActivationAccount() {
        reporter.report(
            AnalyticsEvent.ACTIVATION_ACCOUNT_SHOW, ScreenEventParams(ChatTarget.ACCOUNT.value)
        )
        router.navigateTo(screensProvider.screen(ScreenName.ACTIVATION.value), false)
    }

    /** The support chat (its contact form when no agent is online) over the current screen. */
    override fun openContactForm(bundleName: BundleName) {
        router.navigateTo(screensProvider.sessionProvider, false)
    }

    override suspend fun handleLogout() {
        reporter.report(
            AnalyticsEvent.LOGOUT,
            LoginResultParams(
                if (appData.isEnabled.value != null) "Our"
                else "Wrong"
            )
        )
        reporter.report(
            AnalyticsEvent.SCREEN_REGISTRATION,
            ScreenEventParams(ChatTarget.LOGOUT.value)
        )
        // send returns only once the channel has accepted the signal, so the logout manager runs
        // after that.
        events.eventChannel.send(Unit)
        logoutManager.logout(true)
    }

}

/** The flow presenter under the name the activation presenter casts its callbacks to. */
typealias FlowPresenterImpl = FlowPresenter
