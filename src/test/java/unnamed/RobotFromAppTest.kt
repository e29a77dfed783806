package unnamed

import android.view.View
import com.robot.iq.StartedApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 14 from the started app, signed in through its login screen: the robot screen's start button
 * starts a run that places demo trades on the stand-in; the active robot's stop button opens the
 * stop confirmation (STOP_CONFIRMATION), whose confirm button stops the run.
 */
@RunWith(RobolectricTestRunner::class)
class RobotFromAppTest {
    private val app = StartedApp()

    @After
    fun stop() = app.close()

    @Test
    fun theStartButtonRunsTheRobotAndTheConfirmedStopEndsIt() {
        val email = "robot-screen@example.com"
        signIn(email)
        // the platform's chart starts the asset selection (the robot's own chart does only while it runs)
        val platform = app.open(ScreenName.PLATFORM.value) as PlatformFragment
        app.await("the chart page") { platform.childFragmentManager.fragments.filterIsInstance<PlatformChartContainerFragment>().firstOrNull()?.takeIf { it.isResumed } }
        val robot = AppComponentLocator.getComponent(app.activity).robotTradingProvider.get() as RobotTrading
        app.await("an asset to trade") { robot.selectedAsset.value }

        val view = app.open(ScreenName.ROBOT.value).requireView()
        val before = app.backend.balance(email, false)
        app.await("the start button") { view.findViewById<View>(R.id.start_button)?.takeIf { it.isShown } }.performClick()
        // the run waits for the trading socket, then places a demo trade: the stand-in's demo balance pays it
        app.await("the run's connection") { robot.connectionJob }
        app.await("a trade") { Unit.takeIf { app.backend.balance(email, false) < before } }
        assertTrue(robot.feeStateFlow.value)

        // the active robot's stop button (its part is loaded, though the screen shows no part while
        // a run is on) asks first; confirmed, the run stops
        val parameters = view.findViewById<View>(R.id.activeRobotParametersPart)!!
        app.await("the stop button") { parameters.findViewById<View>(R.id.stop_the_robot) }.performClick()
        val sheet = app.await("the stop confirmation") {
            app.activity.supportFragmentManager.findFragmentByTag(ScreenName.STOP_CONFIRMATION.value)?.view
        }
        assertTrue(robot.feeStateFlow.value)
        sheet.findViewById<View>(R.id.confirm_button)!!.performClick()
        app.await("the stop") { Unit.takeIf { robot.robotJob == null } }
        assertFalse(robot.feeStateFlow.value)
    }

    /** A user the stand-in knows, signed in through the app's login screen (LOGIN). */
    private fun signIn(email: String) {
        runBlocking { backendRetrofit().create(BackendApi::class.java).register(registration(email)) }
        val view = app.open(ScreenName.LOGIN.value).requireView()
        view.findViewById<android.widget.EditText>(IdResources3.emailEditText)!!.setText(email)
        view.findViewById<android.widget.EditText>(IdResources3.passwordEditText)!!.setText("secret1")
        view.findViewById<View>(IdResources3.loginButton)!!.performClick()
        app.await("the session") { app.activity.appDataRepository.sessionFlow.value }
    }
}
