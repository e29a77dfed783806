package unnamed

import android.content.Context
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows a notification and the alert dialog each time the connection status flow reports a
 * connection.
 */
class RobotConnectionViewModel(
    private val robotNotificationManager: RobotNotificationManager,
    private val appNavigator: AppNavigator,
    private val screenProvider: ScreensProvider,
    private val connectionStatusProvider: ConnectionStatusProvider,
    private val appDataRepository: AppDataRepository,
    private val showAlertDialogUseCase: ShowAlertDialogUseCase,
    val context: Context,
    private val initializeExecutorUseCase: InitializeExecutorUseCase
) : ScreenKeyLookup {
    /** The device's connection monitor (the activity's network watch reads its connected state). */
    val connectionMonitor: ConnectionStatusProvider get() = connectionStatusProvider

    /** Where the trading socket's connection events are posted (the app data's relay): the activity's network banner reads its state (MappedFlow kind 4). */
    val statusSource: ConnectionStateRelay get() = appDataRepository.retryFlow

    /** The platform connection's state the app data keeps (its socket actions' PROGRESS, FAILED_PLATFORM): the activity's network banner reads it (MappedFlow kind 5). */
    val settingsFlow: kotlinx.coroutines.flow.StateFlow<ConnectionStatus?> get() = appDataRepository.eventChannel

    /** The navigator whose screen names the activity's network watch follows (TransformedFlow kind 7). */
    val configSource: AppNavigator get() = appNavigator

    /** The screen the screens provider made under a navigator's screen name. */
    override fun screenKey(name: String?): FragmentKey? = name?.let { screenProvider.findEntry(it) }

    /** Whether the network banner is up (the network banner's update sets it as it shows or takes the banner down). */
    val connectedState = MutableStateFlow(false)
    private val loadingState = MutableStateFlow(false)
    private val errorState = MutableStateFlow(false)
    /** [loadingState] as the main activity's network banner reads it (set: the banner goes down). */
    val eventsFlow get() = loadingState
    /** [errorState] as the main activity's network banner reads it (set: no new banner is shown). */
    val stateFlow get() = errorState
    /** The network banner's showing (the network banner's update cancels it to take the banner down). */
    var loadingJob: Job? = null
    private var isLoading = false



    // Shows the alert dialog once a session exists, then clears the loading flag.
    private suspend fun collectAndClearLoading() {

        // Without a session nothing is shown and isLoading stays unchanged.
        appDataRepository.session.value ?: return
        // The dialog action navigates back; the second argument is passed as null.
        showAlertDialogUseCase.invoke(ActionDialogModel(action = { appNavigator.back() }), null)
        isLoading = false
    }

    /**
     * The network banner's refresh: the trading socket is brought back (its executor keeps the
     * connection up again), in the app's scope so leaving the screen does not stop it.
     */
    fun onReconnectActionClicked() {
        AppScope.launch { initializeExecutorUseCase() }
    }

    suspend fun observeConnectionStatus(host: ServerEvent) {
        withContext(Dispatchers.Main) {
            // collectLatest cancels the previous handling when a new status arrives, so only the
            // latest value is handled.
            connectionStatusProvider.connectionStatusFlow.collectLatest {
                if (it) {
                    onConnected(host)
                }
            }
        }
    }


    private fun onConnected(event: ServerEvent) {
        robotNotificationManager.showNotification("Connected to server success")
        (event as MainActivity).lifecycleScope.launch {
            collectAndClearLoading()
        }
    }

    private fun extractLockView(it: ServerEvent): IncludedBinding {
        // Requires a MainActivity whose binding is its CardBinder (activity_main); otherwise the casts
        // throw. The lock view with progress is the layout's one included layout, which the
        // binding keeps as viewF.
        return ((it as MainActivity).binding as CardBinder).viewF as IncludedBinding
    }
}

/** The connection banner presenter (reconnect action, connection status), under its injected name. */
typealias ReconnectPresenter = RobotConnectionViewModel
