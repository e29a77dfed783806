package unnamed

import androidx.fragment.app.Fragment
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * App-wide event flows shared by the navigator and the start-up code: which screen is shown now
 * and whether the app is loading its data.
 */
class EventsFlowsProvider {

    private val shown = MutableStateFlow<Fragment?>(null)
    private val loading = MutableStateFlow(false)

    /**
     * The logout event (FlowPresenter.handleLogout sends one before the logout runs): conflated,
     * so a send never waits for a receiver and a receiver gets the latest event.
     */
    val eventChannel: Channel<Unit> = Channel(Channel.CONFLATED)

    private val openNotificationGroupPrompt = Channel<Any?>(Channel.CONFLATED)

    /** The prompt to open the notification settings, taken by the account screen (one collector a prompt). */
    val openNotificationGroupPromptEvent = ChannelReceiverWrapper(openNotificationGroupPrompt)

    /** The screen shown last, null before the first one. */
    val shownFragment: StateFlow<Fragment?> = shown.asStateFlow()

    /** Whether the app is (re)loading its data. */
    val loadingFlow: StateFlow<Boolean> = loading.asStateFlow()

    /** Called by the navigator each time [fragment] is shown. */
    fun onFragmentShown(fragment: Fragment) {
        shown.value = fragment
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    /** Starts the flows over for a new session: no screen shown, nothing loading. */
    fun initializeFlows() {
        shown.value = null
        loading.value = false
    }
}
