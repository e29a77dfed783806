/*
 * The app's main Android activity. Collaborators are held in lateinit fields and exposed again
 * under the names its task classes read. Each lifecycle callback launches a task object in
 * lifecycleScope and tells the lifecycleObservers. onCreate inflates the layout, then starts the
 * background, saved-state, deep-link and create tasks. onStart and onStop flip
 * events.foregroundState. onResumeFragments and onPause attach and detach the navigator in the
 * cicerone holder. Every lateinit field must be assigned before onCreate reads it; otherwise
 * Kotlin throws UninitializedPropertyAccessException.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope

import com.api.core.ActivityStateProvider
import com.api.feature.analytics.reporters.ReporterApi
import com.base.feature.app.services.WebSocketService
import com.robot.iq.AppImpl

import java.util.Locale

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.launch
import kotlinx.coroutines.isActive

/**
 * Abstract, so only a subclass is instantiated; it answers ScreenKeyLookup through screenKey
 * below.
 */
abstract class MainActivity : DependencyActivity(), ServerEvent, ScreenKeyLookup {

     lateinit var lifecycleBinder: DeepLinkManager
    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }

     lateinit var events: LoginFormState

     lateinit var navigationHolder: NavigationController
     lateinit var binding: CardBinder
     lateinit var communications: P5TParamsModel
     lateinit var push: ReconnectPresenter
     lateinit var delegate2: AppDataRepository
     lateinit var flowHolder: FlowHolder
     lateinit var tags: LoginFormState
     lateinit var speech: ResultSender

     lateinit var reporter: ReporterApi
     lateinit var nisyReporter: NisyReporter
     lateinit var animatedAppNavigator: ScreenAnimations
     lateinit var activityStateProvider: ActivityStateProvider

     lateinit var tradeStateFlow: ScreensProvider


     lateinit var viewFinder: Presenter
     lateinit var navigationCoordinator: LogoutManager
     lateinit var viewModel: ActivityOnBackPressedProvider
     lateinit var trader: TradingPanelViewModel
     lateinit var cicerone: CiceroneHolder
     lateinit var sessionStore: IsShowUseCase
     lateinit var dialogManager: DialogManager
     lateinit var fragmentRouter: MainActivityProvider
     lateinit var progressTracker: AmountTracker
     lateinit var robotNotificationManager: RobotNotificationManager
     /**
      * Each observer gets onCreate, onNewIntent, onResume and onDestroy, in the Set's iteration
      * order.
      */
     lateinit var lifecycleObservers: Set<ActivityLifecycleObserver>
     lateinit var webSocketServiceConnection: AppLanguageUseCase
     lateinit var geolocationPermissionUseCase: GeolocationPermissionUseCaseApi

    // The fields above under the names the activity's coroutine and task files read them by.
    val activityOnBackPressedProvider get() = viewModel
    val screensProvider get() = tradeStateFlow
    val isShowUseCaseApi get() = sessionStore
    val appDataRepository get() = delegate2
    val logoutManager get() = navigationCoordinator
    /**
     * The JvmName is needed because the property's default getter, getAppApi, would clash on the
     * JVM with the function getAppApi() below.
     */
    @get:JvmName("appApiValue")
    val appApi get() = getAppApi()
    val bottomNavigationListener get() = navigationHolder
    val languageUseCaseApi get() = webSocketServiceConnection
    val deepLinkManager: DeepLinkManager get() = lifecycleBinder
    /** The connection presenter (the component's pushHandler): the onCreate coroutine's network watch. */
    val networkManager: ReconnectPresenter get() = push
    /** The trading notifications' presenter (the component's BetViewModel), restarted on resume. */
    val tradingNotificationController get() = viewFinder
    /**
     * Read by viewModelLazy's factory lambda only on its first access, so injector must be set by
     * then.
     */
    val viewModelFactory get() = injector

    /** The screen shown under a navigator's screen name: the one the screens provider made for it. */
    override fun screenKey(name: String?): FragmentKey? = name?.let { screensProvider.findEntry(it) }

    /** The bottom bar's menu module from the activity's component (the window observer limits its labels). */
    val textEllipsizer: javax.inject.Provider<NavigationMenuController>
        get() = javax.inject.Provider { ((this as DeepLinkHost).lazyComponent.value as MainActivityComponent).menuModule }

    /** The shared core graph (FragmentLambda kind 0), built on first use. */
    val lazyDependencyB: Lazy<ComponentGraph> = lazy { FragmentLambda(this, 0).invoke() as ComponentGraph }
    /**
     * The setter writes navigationHolder, so bottomNavigationListener also returns the new
     * controller.
     */
    var bottomNavigationController: NavigationController
        get() = navigationHolder
        set(value) { navigationHolder = value }


    private val navigator by lazy {
        ActivityNavigator(this, R.id.container)
    }


    /**
     * Resolved on first .value from the activity's viewModelStore, so the same instance survives
     * configuration changes.
     */
    private val viewModelLazy = ViewModelLazy(
        MainActivityViewModel::class,
        { viewModelStore },
        { viewModelFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Saved under WAS_LANGUAGE_CHANGED in onSaveInstanceState.
     */
    var languageChanged = false

    /**
     * Passed as the callback of the IntentRouter built in onNewIntent; it forwards to the view
     * model's onBackClicked.
     */
    val backPressCallback: BackPressHandler = {
        viewModelLazy.value.onBackClicked()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved state is not handed to the framework; it is passed on to the startup jobs below
        super.onCreate(null)
        // get(0) gives null when no app locale is set, so the JVM default is used; in that case
        // the setDefault below changes nothing.
        val locale = AppCompatDelegate.getApplicationLocales().get(0)
            ?: Locale.getDefault()
        // Only below API 33 is the JVM default locale overwritten with the app locale.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) Locale.setDefault(locale)

        lifecycle.addObserver(activityStateProvider)
        // Only this task runs on DefaultScope.dispatcher; the other launches use lifecycleScope's
        // main dispatcher. All are cancelled when the activity is destroyed.
        lifecycleScope.launch(DefaultScope.dispatcher) {
            ActivityCreateBackgroundTask(this@MainActivity).run()
        }
        // Zero resource ids turn off the transition animation.
        overridePendingTransition(0, 0)
        // binding is unset until this point; anything that reads it must run after this line.
        binding = CardBinder.inflate(layoutInflater).apply {
            setContentView(this.root)
        }

        events.init()
        lifecycleScope.launch {
            SavedStateTask(savedInstanceState, this@MainActivity).run()
        }
        // Only here is the saved state passed; onNewIntent calls handleIntent with null.
        handleIntent(intent, savedInstanceState)


        lifecycleScope.launch {
            ActivityCreateTask(this@MainActivity).run()
        }
        lifecycleObservers.forEach { it.onCreate(this) }

    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes later getIntent() calls return the new intent, not the one that started the
        // activity.
        setIntent(intent)
        handleIntent(intent)
        // reinitialize is set only on this path; a cold start goes through onCreate instead.
        IntentRouter(this).apply { callback = backPressCallback; reinitialize = true }.route()
        lifecycleObservers.forEach { it.onNewIntent(this) }
    }

    final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Deliberately does not call super: the state is not restored by the framework
    }

    final override fun onPause() {
        // From here until the next onResumeFragments, the holder has no navigator.
        cicerone.navigatorHolder.removeNavigator()
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            ActivityResumeTask(this@MainActivity).run()
        }
        lifecycleObservers.forEach { it.onResume(this) }
    }

    final override fun onResumeFragments() {
        super.onResumeFragments()
        // Reattaches animatedAppNavigator each time fragments resume, which pairs with
        // removeNavigator in onPause.
        cicerone.navigatorHolder.setNavigator(animatedAppNavigator)
    }

    final override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // The process id is stored as a string next to the language flag.
        bundle.putString("ProcessPid", android.os.Process.myPid().toString())
        bundle.putBoolean("WAS_LANGUAGE_CHANGED", languageChanged)
    }

    final override fun onStart() {
        super.onStart()

        lifecycleScope.launch {
            ActivityStartTask(this@MainActivity).run()
        }
        // Stays true from onStart until onStop resets it.
        events.foregroundState.set(true)

        nisyReporter.reportOpen()
    }

    final override fun onStop() {
        super.onStop()
        nisyReporter.reportStop()
        events.foregroundState.set(false)
        // The stop task runs only while the trader is active. It goes on AppScopeHolder.scope so
        // that destroying the activity does not cancel it.
        if (trader.isActive.value) {
            AppScopeHolder.scope.launch(DefaultScope.dispatcher) {
                ActivityStopTask(this@MainActivity).run()
            }
        }
    }

    final override fun onDestroy() {
        lifecycleObservers.forEach { it.onDestroy() }
        super.onDestroy()
    }

    /**
     * On every touch, if a view has focus, the soft keyboard is hidden first. A missing
     * InputMethodManager throws instead of dispatching the touch.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        currentFocus?.let {
            val imm =
                ContextCompat.getSystemService(this, InputMethodManager::class.java)
                    ?: throw IllegalStateException("The class is not a supported system service.")
            imm.hideSoftInputFromWindow(
                it.windowToken,
                defaultFlags
            )
        }
        return super.dispatchTouchEvent(ev)
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode and data are ignored; only the request code picks the geolocation callback.
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            geolocationPermissionUseCase.onPermissionResult()
        }
    }

    private fun handleIntent(intent: Intent, savedInstanceState: Bundle? = null) {
        lifecycleScope.launch {
            DeepLinkStartupHandler(this@MainActivity, savedInstanceState, intent).run()
        }
        // The click is reported only when the extras hold a NOTIFICATION string; that value goes
        // into the params.
        intent.extras?.getString("NOTIFICATION")?.let {
            reporter.report(
                ReporterEvent.NOTIFICATION_CLICK,
                NotificationClickParams(it)
            )
        }
    }



    fun stopBackgroundServices() {
        lifecycleScope.launch {
            ServicesStopTask(this@MainActivity).run()
        }
        robotNotificationManager.cancelAll()
        try {
            // If unbindService throws IllegalArgumentException, stopService on the next line is
            // skipped because it shares the try block. The cast throws ClassCastException when the
            // application is not AppImpl.
            unbindService((getAppApi() as AppImpl).serviceConnection)
            stopService(Intent(this@MainActivity, WebSocketService::class.java))
        } catch (e: IllegalArgumentException) {
            // The service was not bound
        }
        (getAppApi() as AppImpl).run {
            // Cleared whether or not unbinding succeeded.
            boundService = null
            webSocketServiceProvider.service = null
        }
    }

    /**
     * Throws ClassCastException if the application does not implement AppApi.
     */
    fun getAppApi() = application as AppApi

    fun getMainViewModel() = viewModelLazy.value

    /** [getMainViewModel] under the name the activity's coroutines read it by. */
    @get:JvmName("mainViewModelValue")
    val mainViewModel get() = viewModelLazy.value

    companion object {
        /**
         * A Duration of five seconds, not a Long count.
         */
        val stateTimeoutMillis = 5.seconds
        const val defaultFlags = 0
        private const val REQUEST_LOCATION_PERMISSION = 1014
    }

}

/** The main activity under the names the app's other parts give it (its lifecycle observer, the websocket service). */
typealias BaseActivity = MainActivity

/**
 * A second alias with the same meaning as BaseActivity.
 */
typealias ActivityContract = MainActivity
