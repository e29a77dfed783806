package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.onesignal.OSInAppMessageAction
import com.onesignal.OneSignal
import kotlinx.coroutines.flow.Flow

/**
 * What the main activity does with a tapped in-app message (its onCreate coroutine hands this to
 * OneSignal): each of the activity's in-app message actions (its InAppMessageActionHolder: the
 * deep-link handler's wrapper, the Telegram link report) is told of the message and its link.
 */
val MainActivity.oneSignalInAppClickHandler: OneSignal.OSInAppMessageClickHandler
    get() {
        val actions = (this as DeepLinkHost).lifecycleRegistry
        return OneSignal.OSInAppMessageClickHandler { action: OSInAppMessageAction? ->
            val message = TelegramMessage(action?.clickUrl)
            actions.inAppMessageActionExecutors.forEach { it.onMessage(message) }
        }
    }

/**
 * Opens the screens the main view model asks for ([screens], its eventsFlow) while the activity is
 * at least in [state]; a screen asked for meanwhile is opened when it gets there again.
 */
suspend fun MainActivity.collectWithLifecycle(state: Lifecycle.State, screens: Flow<FragmentKey>) {
    repeatOnLifecycle(state) {
        screens.collect { cicerone.router.navigate(it) }
    }
}

/**
 * Opens the activity's first screen once its start is done (the onCreate coroutine's last step):
 * the screen restored from the last run, else the one the main view model names.
 */
val MainActivity.firstScreenStarterImpl: MainViewModelApi
    get() = MainViewModel(screensProvider, cicerone.router, LastOpenScreenProvider)
