package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * After the main activity is created: the account's logout event is followed, and once the app's
 * data has loaded, the intent's deep link is routed.
 */
class ActivityCreateTask(private val activity: MainActivity) {
    suspend fun run() = coroutineScope {
        // The logout event (FlowPresenter.handleLogout sends it before the logout runs): once the
        // session is reset, the user goes where the start sends a user without one (the launch's
        // REGISTRATION step), the registration and login screen as the only screen.
        launch {
            activity.events.eventChannel.receiveAsFlow().collect {
                activity.appDataRepository.tokenFlow.first { it == null }
                activity.cicerone.router.newRootScreen(activity.screensProvider.screen(ScreenName.REGISTRATION_AND_LOGIN.value))
            }
        }
        deepLinkHandling(activity)
    }
}
