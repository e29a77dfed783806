package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

class LaunchAppViewModel(
    launchAppFirstStepUseCaseBase: ConnectivityChecker,
    launchAppSecondStepUseCaseBase: AppUpdateCoordinator,
    launchAppThirdStepUseCaseBase: StartupCoordinator,
    val showAlertDialogUseCase: ShowAlertDialogUseCase,
    val notificationsPermissionUseCase: NotificationPermissionRequest,
    val notificationPermissionAnalyticsUseCase: NotificationPermissionAnalyticsUseCase,
) : ViewModelBase() {

    val firstStepUseCase = launchAppFirstStepUseCaseBase
    val secondStepUseCase = launchAppSecondStepUseCaseBase
    val thirdStepUseCase = launchAppThirdStepUseCaseBase

    /** The three steps under the names the launch sequence runs them by (PreloadSuspendLambda). */
    val internetStepUseCase get() = firstStepUseCase
    val firebaseInitStepUseCase get() = secondStepUseCase
    val staticImageDecodeStepUseCase get() = thirdStepUseCase
    /**
     * Both use cases feed one state, so collectors see whichever step emits last.
     */
    val firstStepState: SharedFlow<Any?> = loadWithTimeout(
        FlowOps.mergeFlows(
            launchAppFirstStepUseCaseBase.secondStepUseCase,
            launchAppSecondStepUseCaseBase.secondStepUseCase,
        ),
    )

    val secondStepState: SharedFlow<Any?> = loadWithTimeout(
        FlowOps.mergeFlows(
            launchAppSecondStepUseCaseBase.thirdStepUseCase,
            launchAppFirstStepUseCaseBase.thirdStepUseCase,
        ),
    )

    /**
     * Alerts from all three steps arrive on one state, so the screen needs only one collector for
     * dialogs.
     */
    val alertState: SharedFlow<Any?> = loadWithTimeout(
        FlowOps.mergeFlows(
            launchAppFirstStepUseCaseBase.showAlertDialogUseCase,
            launchAppSecondStepUseCaseBase.showAlertDialogUseCase,
            launchAppThirdStepUseCaseBase.permissionFlow,
        ),
    )

    /**
     * This channel holds at most one buffered alert.
     */
    val alertChannel: Channel<Unit> = ChannelFactory.newChannel(1, null, 6)

    val alertStateFlow: ChannelReceiverWrapper =
        ChannelReceiverWrapper(alertChannel)

    val thirdStepFlow: Channel<OnboardingStep> = launchAppThirdStepUseCaseBase.navigator
    val permissionFlow: Channel<Unit> =
        ChannelFactory.newChannel(0, null, 7)

    /**
     * Upstream is shared in the ViewModel scope and kept running for 5000 ms after the last
     * subscriber leaves, so a short gap in collection does not restart it.
     */
    fun loadWithTimeout(flow: Flow<Any?>): SharedFlow<Any?> =
        FlowOps.shareInScope(
            flow,
            ViewModelScopes.scopeOf(this),
            SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
        )

    /**
     * Startup runs on the background dispatcher in the ViewModel scope, so it is cancelled
     * together with the ViewModel.
     */
    override fun onLaunch() {
        CoroutineLaunchers.launch(
            ViewModelScopes.scopeOf(this),
            CoroutineDispatchers.background,
            null,
            LaunchAppStartLambda(this, null),
            2,
        )
    }

    /**
     * An alert of the launch's steps (their merged [alertState]): a step's full-screen warning
     * ([WarningArgs]: the internet step's no-internet error, the start's no-connection error) is
     * shown as the full-screen dialog (its image, title, description and the one button with its
     * retry action).
     */
    fun handleAlertState(alert: Any?) {
        if (alert is WarningArgs) {
            showAlertDialogUseCase(
                ActionDialogModel(
                    alert.imageRes, alert.titleRes, alert.descriptionRes, alert.buttonTextRes, null, null, alert.buttonAction,
                )
            )
        }
    }

    /** Whether the launch's steps were started (the first [OpenHome] starts them). */
    private val launched = java.util.concurrent.atomic.AtomicBoolean(false)

    /**
     * What the launch screen sends: [OpenHome], once its collectors and its permission launcher
     * are set up, starts the launch's steps ([onLaunch]); the screen sends it on each view
     * creation, and the steps run once for the view model.
     */
    fun processIntent(intent: LaunchIntent) {
        when (intent) {
            OpenHome -> if (launched.compareAndSet(false, true)) {
                checkNotificationPermission()
                onLaunch()
            }
            // The permission dialog was answered: a step waiting on [permissionFlow] goes on (none
            // waiting: nothing is kept).
            is FirstPermissionsResult -> permissionFlow.trySend(Unit)
        }
    }

    /**
     * The launch's notification-permission step (CombineSuspendLambda), beside the launch's steps:
     * the screen's launcher is set up before it sends [OpenHome].
     */
    private fun checkNotificationPermission() {
        val step = CombineSuspendLambda(this, null)
        ViewModelScopes.scopeOf(this).launch { suspendCoroutineUninterceptedOrReturn<Any?> { step.invoke(it) } }
    }

    private val notificationsEnabledState = MutableStateFlow<Boolean?>(null)

    /** Whether the app may post notifications, as the permission step found it (PermissionCallback). */
    fun setNotificationsEnabled(enabled: Boolean) {
        notificationsEnabledState.value = enabled
    }

    /** Whether the app may post notifications after the permission step; null before it was checked or answered. */
    val notificationsEnabled: StateFlow<Boolean?> get() = notificationsEnabledState

    /**
     * The launch screen's permission dialog was answered ([screen]'s launcher callback): whether the
     * app may post notifications now is read from the screen's context.
     */
    fun handleLinkClick(screen: Fragment) {
        notificationsEnabledState.value = NotificationManagerCompat.from(screen.requireContext()).areNotificationsEnabled()
    }
}

/** The answer to the launch's first permission request (the notification permission). */
data class FirstPermissionsResult(val answered: Boolean) : LaunchIntent

/** What the launch screen sends its view model ([LaunchAppViewModel.processIntent]). */
sealed interface LaunchIntent

/** The launch screen is ready: start the launch's steps. */
object OpenHome : LaunchIntent
