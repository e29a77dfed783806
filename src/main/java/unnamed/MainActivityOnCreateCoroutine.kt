/*
 * Sets up the main activity when it is created. It reports a session start once, tracks keyboard
 * visibility through a global layout listener, and builds one navigator flow that both the view
 * model and the bottom navigation controller share. It then attaches LiveData observers and
 * launches lifecycle-scoped coroutines for status, events, network state and background work. It
 * restarts the app if the saved state came from another process, and clears cookies on a fresh
 * start. It ends by starting the first screen, so `binding` and the injected collaborators must
 * already be set when this runs.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import androidx.core.internal.view.SupportMenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.robot.iq.AppImpl
import kotlinx.coroutines.launch
import unnamed.FlowOps.mergeFlows
import androidx.lifecycle.Lifecycle.State as LifecycleState

internal suspend fun MainActivity.onCreateCoroutine(savedInstanceState: Bundle?) {
    activityOnBackPressedProvider.backPressedAction = MainActivityAction(this, 2)

    mainViewModel.onActivityCreated()
    // The flag is cleared right after it is read, so later activity creations in the same app
    // instance skip the SESSION_START report.
    if ((appApi as AppImpl).isReady) {
        (appApi as AppImpl).isReady = false
        reporter.report(AnalyticsEvent.SESSION_START, null)
    }

    mainViewModel.setKeyboardVisible(false)

    // Keyboard visibility tracking; the layout listener is removed again when the activity is destroyed
    val keyboardListener = KeyboardStateListener(mainViewModel)
    // `require` throws IllegalArgumentException when the window's adjust mode is ADJUST_NOTHING,
    // because the layout listener only sees keyboard changes when the window resizes.
    require(
        window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST and
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
    ) {
        "Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized"
    }
    // The listener goes on the content view's root view, so layout passes of the whole window
    // reach it.
    val rootView = (findViewById<View>(android.R.id.content) as ViewGroup).rootView
    val layoutListener = KeyboardLayoutListener(this, keyboardListener)
    rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    val layoutListenerRemover = LayoutListenerRemover(this, layoutListener)
    application.registerActivityLifecycleCallbacks(DestroyedActivityCallbacks(layoutListenerRemover, this))

    // One distinct navigator flow feeds both the view model and the bottom navigation controller,
    // so both see the same de-duplicated states.
    // Kind 6 gives the screens (FragmentKey) the navigator shows.
    @Suppress("UNCHECKED_CAST")
    val navigatorState = distinctFlow(TransformedFlow(6, animatedAppNavigator.stateFlow, this)) as kotlinx.coroutines.flow.Flow<FragmentKey>
    // The view model gets the same `navigatorState` instance that is later passed to
    // BottomNavigationController.
    mainViewModel.bindNavigatorState(navigatorState)
    mainViewModel.startObserving()

    lifecycleScope.launch {
        statusCoroutine()
    }

    // `binding!!` throws NullPointerException if the binding has not been set before this function
    // runs.
    val mainBinding = binding!!
    binding!!.bottomNavigation.apply {
        itemIconTintList = null
        (menu.findItem(R.id.main_platform_fragment) as SupportMenuItem).setIconTintList(null)
    }

    // The controller is created only after the bottom navigation's icon tint has been cleared.
    bottomNavigationController = BottomNavigationController(
        cicerone.router,
        screensProvider,
        mainBinding.bottomNavigation,
        navigatorState,
        reporter,
        lazy(MainActivityAction(this, 1)),
        isShowUseCaseApi
    )

    lifecycleScope.launch {
        bottomNavigationLambda()
    }

    mainViewModel.statusData().observe(this, Observer(MainActivityObserverAction(this, 1)))

    val eventsFlow = mainViewModel.eventsFlow()
    val startedState = LifecycleState.STARTED
    lifecycleScope.launch {
        // Events are collected only while the lifecycle is at least STARTED.
        collectWithLifecycle(startedState, eventsFlow)
    }

    val bottomNavigation = binding!!.bottomNavigation
    mainViewModel.bottomNavigationVisibility()
        .observe(this, Observer(BottomNavigationAction(bottomNavigation, this, 0)))
    mainViewModel.bottomNavigationEnabled()
        .observe(this, Observer(BottomNavigationAction(bottomNavigation, this, 1)))
    mainViewModel.onboardingState().observe(this, Observer(MainActivityObserverAction(this, 2)))

    // Network state handling
    val manager = networkManager
    val connectionMonitor = manager.connectionMonitor
    val connectedFlow = connectionMonitor.connectedFlow
    // Merges availability changes with mapped connected changes, so either source triggers
    // `observeConnection`.
    val connectionChanges = mergeFlows(connectionMonitor.availableFlow, MappedFlow(connectedFlow, 6))
    val connectedState = ReadOnlyFlow(connectedFlow)
    // Runs on NetworkDispatcher rather than the default lifecycleScope dispatcher.
    lifecycleScope.launch(NetworkDispatcher.dispatcher) {
        observeConnection(connectionChanges, connectedState, manager)
    }
    lifecycleScope.launch {
        observeNetworkManager(manager)
    }
    val statusFlow = manager.statusSource.flow
    val configState = distinctFlow(TransformedFlow(7, manager.configSource.state, manager))
    val statusChanges = mergeFlows(MappedFlow(statusFlow, 4), MappedFlow(manager.settingsFlow, 5))
    val networkStateTransform = NetworkStateTransform(this, manager, null)
    // Combines five sources (distinct config state, merged status and settings changes, events,
    // state and connection changes) through `networkStateTransform`.
    val networkState = TransformedFlow(
        26,
        arrayOf(configState, statusChanges, manager.eventsFlow, manager.stateFlow, connectionMonitor.changesFlow),
        networkStateTransform
    )
    // Errors in the combined network flow go to FlowErrorHandler, and collection is tied to
    // lifecycleScope.
    collectIn(CatchingFlow(networkState, FlowErrorHandler(1, null)), lifecycleScope)

    // Background initialisation runs on BackgroundDispatcher, away from the main thread.
    lifecycleScope.launch(BackgroundDispatcher.dispatcher) {
        initInBackground()
    }

    mainViewModel.messagesData().observe(this, Observer(MainActivityObserverAction(this, 0)))
    mainViewModel.dialogData().observe(this, Observer(MainActivityObserverAction(this, 3)))

    // Registered after all observers and coroutines above have been set up.
    initOnDestroyListener()

    // In-app message clicks go to the activity's handler
    com.onesignal.OneSignal.setInAppMessageClickHandler(oneSignalInAppClickHandler)

    // State saved by another process: restart the app from its launch intent
    if (savedInstanceState != null &&
        android.os.Process.myPid().toString() != savedInstanceState.getString("ProcessPid")
    ) {
        val restartIntent = baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)
        // getLaunchIntentForPackage can return null, and in that case no restart happens and setup
        // continues.
        if (restartIntent != null) {
            // NEW_TASK together with CLEAR_TASK clears the existing task, so the relaunched
            // activity starts alone in a new task.
            restartIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            lifecycleScope.launch {
                intentStarter(restartIntent)
            }
        }
    }
    lifecycleScope.launch {
        // Runs for both fresh and restored starts, and receives null on a fresh start.
        restoreSavedState(savedInstanceState)
    }

    // Fresh start: drop cookies left from an earlier session
    savedInstanceState ?: CookieManager.getInstance().removeAllCookies(null)

    lifecycleScope.launch {
        runStartupChecks()
    }
    mainViewModel.onStartupCompleted()
    // Runs last, after `onStartupCompleted`, so the first screen starts only when all the wiring
    // above is in place.
    firstScreenStarterImpl.startFirstScreen(mainViewModel, MainActivityAction(this, 5))
}
