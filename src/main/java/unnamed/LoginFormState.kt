package unnamed

import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.map

/**
 * The app's event flows under the name most of their users take them by (RegisterAndLoginUseCase and
 * RegistrationFormViewModel take this class as their eventsFlowsProvider; the navigator attaches each shown
 * fragment, the start-up initialises it).
 */
typealias EventsFlowsProvider = LoginFormState

class LoginFormState {
    val isFirstLaunch = BooleanStateFlow(false)
    val isFirstLaunchFlow = ChatStateFlow(isFirstLaunch)

    private val errorMessage = BooleanStateFlow<String?>(null)
    private val errorMessageFlow = ChatStateFlow(errorMessage)

    private val isLoading = BooleanStateFlow<Boolean?>(null)

    /** [isLoading], the app's loading flag, as the platform page clears it when it pauses; null until set. */
    val loadingFlow get() = isLoading

    val isAgreementChecked = BooleanStateFlow(false)
    val isAgreementCheckedFlow = ChatStateFlow(isAgreementChecked)
    val isMarketingChecked = BooleanStateFlow(false)
    val isMarketingCheckedFlow = ChatStateFlow(isMarketingChecked)
    val isPrivacyChecked = BooleanStateFlow(false)
    private val isPrivacyCheckedFlow = ChatStateFlow(isPrivacyChecked)

    val isSubmitting = BooleanStateFlow(false)

    private val countryCode = BooleanStateFlow(setOf<String>())
    private val isTermsAccepted = BooleanStateFlow(false)

    private val countryCodeStream = distinctFlow(MappedFlow(countryCode, 3))

    val phoneNumber = channel<String>()
    val emailAddress = channel<String>()
    private val emailAddressState = ChannelReceiverWrapper(emailAddress)


    private val pendingAction = BooleanStateFlow<Fragment?>(null)
    private val pendingActionFlow = ChatStateFlow(pendingAction)

    private val fragmentRef = BooleanStateFlow<Fragment?>(null)
    private val fragmentRefFlow = ChatStateFlow(fragmentRef)

    internal val passwordInput = channel<AuthState>()
    private val passwordInputState = ChannelReceiverWrapper(passwordInput)
    private val confirmPassword = channel<String>()
    /** [confirmPassword]'s texts as they are sent (the deep links the main activity collects from its start on). */
    val confirmPasswordState = ChannelReceiverWrapper(confirmPassword)

    val nickname = channel<Unit>()
    private val nicknameState = ChannelReceiverWrapper(nickname)
    private val pendingInput = channel<String>()
    val referralCode = channel<String>()
    private val referralCodeState = ChannelReceiverWrapper(referralCode)
    val otpCode = channel<String>()
    private val otpCodeState = ChannelReceiverWrapper(otpCode)
    val codeInput = channel<String>()
    private val codeInputState = ChannelReceiverWrapper(codeInput)

    internal val confirmPasswordInput = channel<String>()

    // 현재 Fragment를 이전 값으로 보관한 뒤 새 Fragment로 교체
    fun attachFragment(fragment: Fragment) {
        // Save the current fragment before overwriting it, or pendingAction would get the new one.
        // On the first call pendingAction becomes null.
        pendingAction.value = fragmentRef.value
        fragmentRef.value = (fragment)
    }

    /**
     * The logout event (FlowPresenter.handleLogout sends one before the logout runs): conflated,
     * so a send never waits for a receiver and a receiver gets the latest event.
     */
    val eventChannel: kotlinx.coroutines.channels.Channel<Unit> = kotlinx.coroutines.channels.Channel(kotlinx.coroutines.channels.Channel.CONFLATED)

    private val openNotificationGroupPrompt = kotlinx.coroutines.channels.Channel<Any?>(kotlinx.coroutines.channels.Channel.CONFLATED)

    /** The prompt to open the notification settings, taken by the account screen (one collector a prompt). */
    val openNotificationGroupPromptEvent = ChannelReceiverWrapper(openNotificationGroupPrompt)

    /** Whether the main activity is started (MainActivity sets it in onStart and clears it in onStop). */
    val foregroundState = AtomicBoolean(false)

    /**
     * Called by each new main activity before its startup tasks run: a form left half-filled by an
     * earlier activity (its error, checkboxes and pending fragment) does not carry over.
     */
    fun init() {
        resetState()
    }

    /**
     * Clears only the error, the three checkboxes and the pending fragment. fragmentRef,
     * isFirstLaunch, isTermsAccepted, isSubmitting and the input channels keep their values.
     */
    fun resetState() {
        errorMessage.value = null
        isAgreementChecked.value = false
        isMarketingChecked.value = false
        isPrivacyChecked.value = false
        pendingAction.value = null
    }

    /** A pulse each time the registration form registered a user (LegalLinksPresenter emits it). */
    val registered = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** A pulse each time the robot loses a demo bet (the trading panel emits it). */
    val pulses = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** A pulse each time the robot starts a demo or a real run (the robot reporter emits it). */
    val demoDealStarted = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val realDealStarted = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The real and demo balances a run that won started from (the trading panel's win reports). */
    val winValue = kotlinx.coroutines.flow.MutableStateFlow<Double?>(null)
    val demoWinValue = kotlinx.coroutines.flow.MutableStateFlow<Double?>(null)

    suspend fun updateWinValue(value: Double) {
        winValue.value = value
    }

    suspend fun updateDemoWinValue(value: Double) {
        demoWinValue.value = value
    }

    /**
     * The demo trading moments the no-first-win-demo push experiments wait for
     * (NoWinDemoExperimentScheduler): a demo deal started ([demoDealStarted]), a demo bet lost
     * ([pulses]) and a demo win ([demoWinValue], null before the first).
     */
    val firstPressState get() = demoDealStarted
    val secondPressState get() = pulses
    val backPressState get() = demoWinValue

    /** Whether the robot is running (RobotTrading sets it when it starts and clears it when it stops). */
    val isRobotRunning = kotlinx.coroutines.flow.MutableStateFlow(false)

    /**
     * The robot screen's indicator for the asset traded (RobotTradingStateViewModel posts one at each
     * reload: the manual indicator's key and values while no robot runs, else none); null before the first.
     */
    val indicatorEvents = kotlinx.coroutines.flow.MutableStateFlow<RobotIndicatorEvent?>(null)

    /** The robot's starts since the app started, in order (RobotTrading adds one at each start). */
    val robotSessions = kotlinx.coroutines.flow.MutableStateFlow<List<RobotSession>>(emptyList())

    /** The fragment shown last (attachFragment sets it), read-only. */
    val currentFragment get() = fragmentRefFlow

    /**
     * The platform page's events (WebViewFragment): DESTROY each time it is resumed, BACK for a back
     * press it does not take itself; a collector that is not there yet does not hold the page up.
     */
    val progressFlow = kotlinx.coroutines.flow.MutableSharedFlow<EventsChainType>(extraBufferCapacity = 1)

    /**
     * The state the screen shown last reports of itself (its screenState(); null for a screen that
     * reports none), as the platform page keeps it.
     */
    val stateFlow get() = currentFragment.map { (it as? ViewModelScreenFragment)?.screenState() }

    /** Whether the platform page is zoomed (a tap on its resize handle toggles it). */
    val isZoomed = kotlinx.coroutines.flow.MutableStateFlow(false)

    /** Whether the trading platform's screen is open; false until that screen reports it. */
    val isPlatformOpened = kotlinx.coroutines.flow.MutableStateFlow(false)

    /** The app's language code once the language screen changed it (updateLanguage); null until then. */
    val languageCode = kotlinx.coroutines.flow.MutableStateFlow<String?>(null)

    /** Records [code] as the app's language (the language screen, after the locale changed). */
    fun updateLanguage(code: String) {
        languageCode.value = code
    }

    /**
     * The user's entries into the app, each taken once as it comes (the login's last step,
     * AppEventsHandlerBase, posts one; NoStartDemoExperimentScheduler waits for them).
     */
    val eventsOnce = kotlinx.coroutines.flow.MutableSharedFlow<LoginFormEvents>(extraBufferCapacity = 1)

    /** A pulse each time the user changed the app's language on the language screen. */
    val languageChangedEvents = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
