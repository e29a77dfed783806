package unnamed

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.robot.iq.AppImpl
import com.robot.iq.StartedApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.TradingBackend

/**
 * Onboarding from the start: the started app (StartedApp) routes by the stand-in backend's
 * config and the app's stored flags (StartupCoordinator's route), and each onboarding screen is
 * reached as the app reaches it. The app's component is one per process (AppComponentLocator) and
 * its clients keep the backend they were built with, so each start runs in a process of its own:
 * a Robolectric sandbox of its own (a distinct instrumentation set, the package named in @Config).
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingFromStartTest {
    // what the screens' jobs throw uncaught (on a device, a crash)
    private val uncaught = java.util.concurrent.CopyOnWriteArrayList<String>().also { list -> Thread.setDefaultUncaughtExceptionHandler { _, e -> list += "$e" } }
    private var app: StartedApp? = null

    @After
    fun stop() {
        Thread.setDefaultUncaughtExceptionHandler(null)
        app?.close()
    }

    private fun start(prepare: (TradingBackend, AppImpl) -> Unit = { _, _ -> }) = StartedApp(prepare).also { app = it }

    private inline fun <reified F : Fragment> StartedApp.shown(): F = try {
        await(F::class.java.simpleName) { activity.supportFragmentManager.findFragmentById(R.id.container) as? F }
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; shown: ${activity.supportFragmentManager.fragments.map { it.javaClass.simpleName }}; uncaught: $uncaught", e)
    }

    @Test
    @Config(instrumentedPackages = ["start.tutorial"])
    fun theTutorialsNextPagesToItsLastSlideThenItsSkipAsksForAnAccount() {
        val app = start()
        val tutorial = app.shown<LaunchTarget>()
        val pager = tutorial.binding.tutorialPager
        val slides = pager.adapter!!.itemCount
        for (slide in 1 until slides) {
            tutorial.binding.nextButton.performClick()
            app.await("slide $slide") { pager.currentItem.takeIf { it == slide } }
        }
        // The last slide: NEXT is gone, the skip icon leads on to the question
        app.await("NEXT hidden") { Unit.takeUnless { tutorial.binding.nextButton.isVisible } }
        tutorial.binding.tutorialSkipButton.performClick()
        val question = app.shown<SelectHaveAccountFragment>()
        assertEquals("Do you have a Platform account?", question.binding.messageText.text.toString())
    }

    @Test
    @Config(instrumentedPackages = ["start.stub"])
    fun withTheConfigsStubOnTheStartOpensTheStubOnboardingThenTheGame() {
        val app = start { backend, _ -> backend.setConfigFlag("is_show_stub", true) }
        val onboarding = app.shown<OnboardingFragment>()
        val pages = onboarding.binding.stubOnboardingViewPager.adapter!!.itemCount
        repeat(pages) { page ->
            app.await("page $page") { Unit.takeIf { onboarding.binding.stubOnboardingViewPager.currentItem == page } }
            onboarding.binding.actionButton.performClick()
        }
        // The game plays on the local price history (it has no up/down buttons to place a bet)
        val game = app.shown<StubGameFragment>()
        val points = PointsHistoryLoader(app.activity).loadPointsHistory()
        app.await("the game's chart") { game.binding.stubGameChart.data?.dataSets?.singleOrNull()?.entryCount?.takeIf { it == points.size } }
        assertEquals("Đ${points.last()}", game.binding.stubGameSelectedPoint.text.toString())

        // up: the bet settles after its delay, and the results screen shows a win or a loss as it went
        val play = game.viewModel!!.play as BetPlacementController
        val settled = java.util.concurrent.CompletableFuture<PositionMove>()
        CoroutineDispatchers.scope.launch { settled.complete(play.pendingBetState.first()) }
        game.binding.stubGameUpButton.performClick()
        val results = app.shown<TargetFragment>()
        val won = settled.get(1, java.util.concurrent.TimeUnit.SECONDS) is ForwardMove
        val title = app.activity.getString(if (won) StringResources.seems_like_you_pro_title else StringResources.almost_there_text)
        app.await("the result") { Unit.takeIf { results.binding.stubResultsTitleText.text.toString() == title } }
    }

    @Test
    @Config(instrumentedPackages = ["start.welcome"])
    fun inTheReRegistrationFlowTheStartOpensTheWelcomeChatWithItsMessages() {
        val app = start { backend, application ->
            backend.setConfigFlag("re_reg", true)
            val component = AppComponentLocator.getComponent(application)
            // the tutorial and the account choice passed before, not the welcome chat
            val preferences = component.preferencesRepositoryProvider.get() as PreferencesRepository
            runBlocking {
                TutorialPassedValueUseCase(preferences).save(true)
                SelectAccountScreenPassedUseCase(preferences).save(true)
            }
            // the user's group in the re-registration experiment, as an earlier run loaded it (the
            // start loads no groups: its experiments set is empty)
            val experiments = component.experimentsProvider.get() as ExperimentsProvider
            experiments.update(AbTestExperiment.RE_REGISTRATION_FLOW, ExperimentsProvider.GroupType.ExperimentDisabled('B'))
        }
        val chat = app.shown<WelcomeChatFragmentBase>()
        val messages = chat.binding.messages
        val shown = app.await("three messages") {
            (0 until messages.childCount).map { messages.getChildAt(it).findViewById<TextView>(R.id.message_text)?.text.toString() }
                .takeIf { it.size == 3 }
        }
        val script = WelcomeChatScript.messages(app.activity).messages.map { it.text }
        assertEquals(script, shown)
        assertTrue(shown[0].startsWith("Hi! I am the Trading app robot."))
    }
}
