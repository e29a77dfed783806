package unnamed

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.app.Application
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import stubs.backend.TradingBackend
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import java.net.ServerSocket

/**
 * The launch's config check compares the running version with the config's minimal one
 * (RemoteConfigChecker over ConfigLoader and the device's config request); the update manager compares the last app version the app stored with the running one
 * (same major.minor: up to date; another version: the update prompt's Failure state).
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdatePromptTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val lastVersion = LastAppVersionPreference(MemoryPreferences())
    private lateinit var manager: UpdatesManager
    private val backend = TradingBackend.start()

    @Before
    fun setUp() {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "1.4.2"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        manager = UpdatesManager(context, activity, lastVersion, ApplicationVersionProvider(context))
    }

    @After
    fun tearDown() {
        System.clearProperty(BackendHost.PROPERTY)
        backend.close()
    }

    /**
     * The prompt's update action (launchNewVersionScreen): the new-version event reaches the
     * analytics collector and the store opens on the app's page. The config check is held
     * locked, so the coordinator waits and nothing else runs.
     */
    @Test
    fun theUpdateActionReportsAndOpensTheStore() {
        val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        try {
            val reporter = analyticsReporter(backend)
            val lockedConfig = object : CheckForUpdatesUseCase {
                override suspend fun checkConfigAccess(): ConfigAccessResult = SharedProvider.INSTANCE
            }
            val coordinator = AppUpdateCoordinator(context, manager, reporter, lockedConfig)
            appScope.launch(start = CoroutineStart.UNDISPATCHED) { coordinator.initScopeAndCheck(appScope) }

            runBlocking { launchNewVersionScreen(coordinator) }

            val started = shadowOf(context as Application).nextStartedActivity
            assertEquals("market://details?id=com.robot.iq", started.dataString)
            assertEquals(listOf("new_version_screen"), backend.awaitEvents(1).map { it["event_type"].asString })
        } finally {
            appScope.cancel()
        }
    }

    private fun stateAfterStoring(version: String?): UpdatesState? = runBlocking {
        if (version != null) lastVersion.save(version)
        manager.handleLastVersion()
        manager.uiState.value
    }

    @Test
    fun comparesTheStoredLastVersionWithTheRunningOne() {
        assertEquals(UpdatesState.Success(lastVersion = null, currentVersion = "1.4.2"), stateAfterStoring(null))
        assertEquals(UpdatesState.Success(lastVersion = "1.4.0", currentVersion = "1.4.2"), stateAfterStoring("1.4.0"))
        assertEquals(UpdatesState.Failure("1.5"), stateAfterStoring("1.5"))
    }

    @Test
    fun aVersionTheParserRejectsIsNotTheRunningVersion() {
        // "v1" is no number: the parser reads "v1.4" as 0.4, which is not 1.4.
        assertEquals(UpdatesState.Failure("v1.4"), stateAfterStoring("v1.4"))
    }

    /** The app's data repository asking the config of the server at [configUrl]. */
    private fun appDataAt(configUrl: String): AppDataRepository {
        System.setProperty(BackendHost.PROPERTY, configUrl)
        return appDataOver(backendRetrofit().create(BackendApi::class.java))
    }

    private fun configCheck(
        appData: AppDataRepository, prefs: PreferencesRepository,
        connection: ConnectionStatusProvider = ConnectionStatusProvider(context),
    ): RemoteConfigChecker {
        val versions = ApplicationVersionProvider(context)
        return RemoteConfigChecker(
            ConfigLoader(appData, appData, ShownFlagUseCase(prefs), StubShownUseCase(prefs)),
            analyticsReporter(backend),
            DeviceInfoProvider(context, NoAdIds, connection, versions),
            NetworkVersionDependencies(connection, versions),
            AllFeaturesEnabled(),
        )
    }

    /**
     * The config the server answers names the running version (1.4.2) as the minimal one: the
     * check answers that the versions match, keeps the config and marks the platform shown.
     */
    @Test
    fun theConfigsMinimalVersionIsComparedWithTheRunningOne() {
        val appData = appDataAt(backend.httpUrl())
        val prefs = MemoryPreferences()
        val result = runBlocking { configCheck(appData, prefs).checkConfigAccess() }

        assertEquals(ResultBoolean(true), result)
        assertEquals("1.4.2", appData.commonConfig.value?.minAppVersion)
        assertTrue(runBlocking { ShownFlagUseCase(prefs).get() })
    }

    /**
     * No config server answers: the check retries, then gives up with no answer (the prompt
     * waits) and reports the failure; nothing is kept, so the next check asks again.
     */
    @Test
    fun withoutAConfigTheCheckGivesNoAnswerAndReportsIt() {
        val deadUrl = ServerSocket(0).use { "http://localhost:${it.localPort}/" }
        val appData = appDataAt(deadUrl)
        val result = runBlocking { configCheck(appData, MemoryPreferences()).checkConfigAccess() }

        assertNull(result)
        assertNull(appData.commonConfig.value)
        assertEquals(listOf("error"), backend.awaitEvents(1).map { it["event_type"].asString })
    }

    /**
     * VPN help: a VPN in use goes to the config server with the device's config request,
     * and the config it answers says so (is_vpn, which brings up the VPN help).
     */
    @Test
    fun aVpnInUseReachesTheConfigServer() {
        val appData = appDataAt(backend.httpUrl())
        val connection = ConnectionStatusProvider(context)
        connection.vpnState.value = true
        runBlocking { configCheck(appData, MemoryPreferences(), connection).checkConfigAccess() }

        assertEquals(true, appData.commonConfig.value?.isVpn)
    }
}
