package com.robot.iq

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.work.Configuration
import androidx.work.WorkManager
import javax.inject.Provider as JProvider
import kotlinx.coroutines.launch
import unnamed.AccessibilityDelegateHolder
import unnamed.AppApi
import unnamed.AppComponentLocator
import unnamed.AppDataUpdatersStarter
import unnamed.AppsFlyerConversionFetcher
import unnamed.BaseWorkScheduler
import unnamed.ContextProvider
import unnamed.CoroutineDispatchers2
import unnamed.ExperimentDependencies
import unnamed.ExperimentWorkerBinding
import unnamed.LoadExperimentWorkerFactory
import unnamed.WebSocketBinder

/** The application (the manifest names it). */
class AppImpl : Application(), AppApi, Configuration.Provider {

    /**
     * Set when the process starts; the main activity reports SESSION_START while it is set and
     * clears it, so a session is reported once per process, not on every activity recreation.
     */
    var isReady = false

    /** The WebSocketService while the app is bound to it (MainActivity.stopBackgroundServices clears it). */
    var boundService: Service? = null

    /** Hands the bound WebSocketService to the trading panel. */
    val webSocketServiceProvider = AccessibilityDelegateHolder()

    /** The connection the app binds WebSocketService with, and unbinds it with. */
    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            boundService = (binder as? WebSocketBinder)?.service
            webSocketServiceProvider.service = boundService
        }

        override fun onServiceDisconnected(name: ComponentName) {
            boundService = null
            webSocketServiceProvider.service = null
        }
    }

    /** Loads the install's conversion data (ConversionDataLoader): the app component's fetcher. */
    internal val getAppsFlyerConversionDataUseCase
        get() = AppComponentLocator.getComponent(this).googlePlayModuleProvider.get() as AppsFlyerConversionFetcher

    /** WorkManager's configuration (asked on its first use): the push experiments' worker made by the app's factory. */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(
            LoadExperimentWorkerFactory(ExperimentDependencies(ExperimentWorkerBinding(
                JProvider<Any?> { AppComponentLocator.getComponent(this).oneSignalTagsForPushesUseCaseProvider.get() }, 13,
            )))
        ).build()

    override fun onCreate() {
        super.onCreate()
        ContextProvider.context = this
        isReady = true
        // once onCreate has returned, on the main thread
        CoroutineDispatchers2.main.launch { startApp(this@AppImpl) }
    }

    companion object {
        /**
         * The app's start in its process: the app-data updaters (the app component's start-up
         * modules) run from here, whether or not a session is stored (the session reset,
         * AppStartupOrchestrator.initialize, starts them too, leaving one that runs running), and
         * the push experiments' schedulers hand their loads to WorkManager.
         */
        @JvmStatic
        fun startApp(app: AppImpl) {
            val component = AppComponentLocator.getComponent(app)
            (component.startupModulesProvider.get() as AppDataUpdatersStarter).start()
            // the push experiments' loads, by the schedulers the app graph builds
            listOf(component.menuModuleProvider, component.themeTypeHolderProvider, component.pushNotificationConfigProvider, component.localeModuleProvider)
                .map { it.get() as BaseWorkScheduler }
                .forEach { it.workManager = WorkManager.getInstance(app); it.scheduleWork() }
        }
    }
}
