package unnamed

import androidx.fragment.app.Fragment
import com.api.core.backend.repositories.user.models.common.CommonToken
import com.robot.iq.StartedApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start of a user with a stored session (issue 6): the session the stand-in gave is in the
 * app's data before the launcher activity starts; the start authorises the socket with it, the
 * start-up modules (started with the app, AppImpl.startApp) load the deal limits the route waits
 * for, and the route sends the user on past the onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class SignedInStartTest {
    private var app: StartedApp? = null

    @After
    fun stop() {
        app?.close()
    }

    private fun start(prepare: (stubs.backend.TradingBackend, AppComponent) -> Unit = { _, _ -> }) = StartedApp { backend, application ->
        val component = AppComponentLocator.getComponent(application)
        (component.mainActivityProvider.get() as AppDataRepository).tokenFlow.value = runBlocking {
            backendRetrofit().create(BackendApi::class.java).register(registration("stored@example.com")).toResult()
        } as CommonToken
        prepare(backend, component)
    }.also { app = it }

    private fun StartedApp.shown(): Fragment = await("a screen past the launch") {
        activity.supportFragmentManager.findFragmentById(R.id.container)?.takeIf { it !is LaunchAppFragment }
    }

    @Test
    @Config(instrumentedPackages = ["start.session"])
    fun aStoredSessionGoesToThePostOnboardingFirst() {
        assertEquals(PostOnboardingFragment::class.java, start().shown().javaClass)
    }

    @Test
    @Config(instrumentedPackages = ["start.robot"])
    fun withThePostOnboardingPassedAndThePlatformNotShownItGoesToTheRobot() {
        val app = start { backend, component ->
            backend.setConfigFlag("is_show", false)
            runBlocking { PostOnboardingPassedUseCase(component.preferencesRepositoryProvider.get() as PreferencesRepository).save(true) }
        }
        assertEquals(TradingRobotFragment::class.java, app.shown().javaClass)
    }
}
