package unnamed

import android.view.View
import android.view.ViewGroup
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
        val sel0 = AppComponentLocator.getComponent(app.activity).tradingAssetSelectorProvider.get() as TradingAssetSelector
        try { app.await("assets") { sel0.assetsFlow.value.takeIf { it.isNotEmpty() } } } catch (e: AssertionError) { val ad = app.activity.appDataRepository; throw AssertionError("DIAG0 inv=${ad.invoiceState.value} disp=${ad.dispatcherState.value.size} repl=${AppEvents.Tokens.ReplaceAssets.value?.assets?.size} sess=${ad.sessionFlow.value != null}") }
        val screen = app.open(ScreenName.ROBOT.value) as TradingRobotFragment
        val view = screen.requireView()
        val start = app.await("the start button") { view.findViewById<View>(R.id.start_button)?.takeIf { it.isShown } }
        val robot = AppComponentLocator.getComponent(app.activity).robotTradingProvider.get() as RobotTrading
        val before = app.backend.balance(email, false)
        val sel = AppComponentLocator.getComponent(app.activity).tradingAssetSelectorProvider.get() as TradingAssetSelector
        try { app.await("an asset to trade") { robot.selectedAsset.value } } catch (e: AssertionError) {
            throw AssertionError("DIAG assets=${sel.assetsFlow.value.size} ind=${sel.indicatorState.value} pick=${robot.backPressState.selectedAssetFlow.value} list=${robot.backPressState.assetListFlow.value}")
        }
        start.performClick()

        // the run places a demo trade through the socket: the stand-in's demo balance pays it
        app.await("a trade") { Unit.takeIf { app.backend.balance(email, false) < before } }
        assertTrue(robot.feeStateFlow.value)

        // the active robot's stop button asks first; confirmed, the run stops
        val parameters = view.findViewById<ViewGroup>(R.id.activeRobotParametersPart)!!
        app.await("the stop button") { parameters.findViewById<View>(R.id.stop_the_robot)?.takeIf { it.isShown } }.performClick()
        val sheet = app.await("the stop confirmation") {
            app.activity.supportFragmentManager.findFragmentByTag(ScreenName.STOP_CONFIRMATION.value)?.view
        }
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
