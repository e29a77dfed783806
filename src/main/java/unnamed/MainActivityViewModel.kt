package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The main activity's view model (MainActivity.getMainViewModel), built by the activity's
 * view-model factory. What the activity's window and bottom bar show comes from here: the
 * activity's onCreate coroutine observes each state (MainActivityObserverAction, the window's
 * observers by kind; BottomNavigationAction, the bar's), and the screens set them.
 */
class MainActivityViewModel(private val router: Router) : ViewModel(), MainActivityViewModelApi {

    private val keyboardVisibleState = MutableStateFlow(false)

    /** Whether the soft keyboard is open over the activity (the activity's keyboard listener sets it). */
    val keyboardVisible: StateFlow<Boolean> = keyboardVisibleState.asStateFlow()

    fun setKeyboardVisible(visible: Boolean) {
        keyboardVisibleState.value = visible
    }

    /** A back press no screen handled: leaves the current screen (the last one closes the activity). */
    fun onBackClicked() {
        router.exit()
    }

    // --- The activity's start ---

    /** The screen the start opens when no screen is restored: the launch screen (ScreenType.TUTORIAL's). */
    override val stateFlow: StateFlow<ScreenType> = MutableStateFlow(ScreenType.TUTORIAL).asStateFlow()

    private val startupCompleted = MutableLiveData(false)

    /** The activity was (re)created: its start runs again, so the bar's tabs wait for it. */
    fun onActivityCreated() {
        startupCompleted.value = false
    }

    /** The activity's start is done (its first screen is being opened): the bar's tabs can be used. */
    fun onStartupCompleted() {
        startupCompleted.value = true
    }

    /** Whether the bottom bar's tabs can be used (BottomNavigationAction kind 1): from the end of the start on. */
    fun bottomNavigationEnabled(): LiveData<Boolean> = startupCompleted

    // --- The screen the activity shows ---

    private var navigatorState: Flow<*>? = null
    private var navigatorJob: Job? = null
    private val currentScreenState = MutableStateFlow<Any?>(null)

    /** The screen the activity's navigator shows now (null before the first one). */
    val currentScreen: StateFlow<Any?> = currentScreenState.asStateFlow()

    /** The activity's navigator state (the screen it shows), which [startObserving] follows. */
    fun bindNavigatorState(state: Flow<*>) {
        navigatorState = state
    }

    /**
     * Follows the bound navigator state into [currentScreen] for the view model's life (once). The
     * window follows the screen shown: its soft-input mode (the screen key's third value:
     * SOFT_INPUT_ADJUST_NOTHING, 48, for most screens, SOFT_INPUT_ADJUST_RESIZE, 16, for the forms)
     * and, when the screen has one, its background colour as the status bar's colour.
     */
    fun startObserving() {
        val state = navigatorState ?: return
        if (navigatorJob?.isActive == true) return
        navigatorJob = viewModelScope.launch {
            state.collect { screen ->
                currentScreenState.value = screen
                if (screen is FragmentKey) {
                    softInputMode.value = screen.containerId
                    screen.fragmentId?.let { statusBarColor.value = it }
                }
            }
        }
    }

    /**
     * The network came back and the platform screen was opened again (ScreensRefreshContinuation):
     * the navigator's state is followed again if its follower had stopped.
     */
    fun refresh() = startObserving()

    // --- The window and the bottom bar, as the screens set them ---

    private val softInputMode = MutableLiveData<Int>()
    private val bottomNavigationState = MutableLiveData<BottomNavigationState>()
    private val bottomNavigationVisible = MutableLiveData<Boolean>()
    private val supportHelpTitle = MutableLiveData<Boolean>()
    private val statusBarColor = MutableLiveData<Int>()

    /** The window's soft-input mode, the shown screen's (MainActivityObserverAction kind 0 sets it on the window). */
    fun messagesData(): LiveData<Int> = softInputMode

    fun setSoftInputMode(mode: Int) {
        softInputMode.value = mode
    }

    /** Whether the bottom bar shows, and its items turned (MainActivityObserverAction kind 1). */
    fun statusData(): LiveData<BottomNavigationState> = bottomNavigationState

    /** Whether the bottom bar shows (BottomNavigationAction kind 0), as the bar's state last set it. */
    fun bottomNavigationVisibility(): LiveData<Boolean> = bottomNavigationVisible

    fun setBottomNavigationVisible(visible: Boolean) {
        bottomNavigationVisible.value = visible
    }

    /** Whether the support tab is titled as help (true) or as support (MainActivityObserverAction kind 2). */
    fun onboardingState(): LiveData<Boolean> = supportHelpTitle

    /** The status bar's colour resource, the shown screen's background (MainActivityObserverAction kind 3). */
    fun dialogData(): LiveData<Int> = statusBarColor

    fun setStatusBarColor(colorRes: Int) {
        statusBarColor.value = colorRes
    }

    // --- Screens the view model opens ---

    private val screenEvents = Channel<FragmentKey>(Channel.UNLIMITED)

    /**
     * The screens the view model asks the activity to open; the activity opens them while it is
     * started (a screen asked for meanwhile waits for it).
     */
    fun eventsFlow(): Flow<FragmentKey> = screenEvents.receiveAsFlow()

    fun openScreen(screen: FragmentKey) {
        screenEvents.trySend(screen)
    }
}

/** The bottom bar's state: whether it shows, and whether its items are turned on their side. */
data class BottomNavigationState(val showBottomNavigation: Boolean, val rotateItems: Boolean)
