package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.LottieTask
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.backend.TradingBackend

/**
 * Onboarding, through the first commit's view models and its onboarding router
 * (OnboardingRouter is SchedulerA) on the app's Router: the tutorial's slides lead to the
 * "have an account?" step, and the answer leads to the registration-and-login screen in its
 * registration or login state. Router commands are read from the router's queue (no navigator
 * attached); analytics go through AnalyticsReporterImpl to the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingRouteTest {

    /** Screens the route opens (the screens' own fragments are not in the build yet). */
    class HaveAccountScreen : ScreenFragment()
    class RegistrationAndLoginScreen : ScreenFragment()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var backend: TradingBackend
    private lateinit var reporter: AnalyticsReporterImpl
    private val preferences = MemoryPreferences()
    private val router = Router()
    private val haveAccountKey = FragmentKey(HaveAccountScreen(), true, 0)
    private val registrationKey = FragmentKey(RegistrationAndLoginScreen(), true, 0)
    private val selectedAccount = SelectedAccountProvider()
    private lateinit var onboardingRouter: OnboardingRouter
    private lateinit var factory: ViewModelFactory
    private val experiments = ExperimentsProvider()
    private val newSlides by lazy { listOf(slide(R.string.account_no), slide(R.string.account_yes)) }

    /** The welcome chat's script: two robot messages, then three answers to pick from. */
    private val answers = listOf(QuestionStep("Profit"), QuestionStep("Learning"), QuestionStep("Fun"))
    private val chatScript = MessageDataProvider(listOf(
        QuestionStep("Hello!", nextQuestionIndex = 1),
        QuestionStep("What brings you here?", nextQuestionIndex = 2),
        ChatQuestionGroup("Pick one", listOf("continue"), answers),
    ))

    private fun slide(title: Int) = TutorialPageData(context.getString(title), "", false, 0, false)

    @Before
    fun start() {
        backend = TradingBackend.start()
        reporter = analyticsReporter(backend, preferences)
        val screens = ScreensProviderImpl(mapOf(
            ScreenName.SELECT_HAVE_ACCOUNT.value to haveAccountKey,
            ScreenName.REGISTRATION_AND_LOGIN.value to registrationKey,
        ), emptyMap())
        onboardingRouter = SchedulerA(reporter, router, screens, selectedAccount)
        factory = ViewModelFactory(mapOf(
            TutorialViewModel::class.java to Provider {
                TutorialViewModel(
                    onboardingRouter,
                    TutorialData(listOf(slide(R.string.account_yes), slide(R.string.account_no), slide(R.string.account_yes))),
                    NewTutorialData(newSlides),
                    reporter, TutorialPassedValueUseCase(preferences), experiments,
                )
            },
            OnboardingChatViewModel::class.java to Provider {
                OnboardingChatViewModel(chatScript, onboardingRouter, WelcomeChatPassedUseCaseApi(preferences), reporter, context.resources)
            },
            AccountSelectionPresenter::class.java to Provider {
                AccountSelectionPresenter(
                    onboardingRouter, SelectAccountScreenPassedUseCase(preferences), experiments,
                    WelcomeChatPassedUseCaseApi(preferences), reporter, context.resources,
                )
            },
        ))
    }

    @After
    fun stop() = backend.close()

    private inline fun <reified VM : androidx.lifecycle.ViewModel> viewModel(): VM =
        ViewModelProvider(ViewModelStore(), factory)[VM::class.java]

    @Test
    fun theTutorialMovesThroughItsSlidesThenOpensTheAccountChoice() {
        val tutorial = viewModel<TutorialViewModel>()

        tutorial.onSlideShown()
        tutorial.onSlideShown()
        assertEquals(2, tutorial.slidesPassed.value)
        assertTrue(router.awaitQueued(0).isEmpty())

        // The third (last) slide shown: reported, and the route goes on instead of counting.
        tutorial.onSlideShown()
        assertEquals(2, tutorial.slidesPassed.value)
        val commands = router.awaitQueued(1)
        assertEquals(listOf(listOf(BackToScreen(null), ReplaceScreen(haveAccountKey))), commands)
        val event = backend.awaitEvents(1).single()
        assertEquals("slides_passed", event["event_type"].asString)
        assertEquals("Passed", event["event_properties"].asJsonObject["screen"].asString)
    }

    /** A tutorial page (OnboardingItemFragment) of [variant] at [position], shown in [activity]. */
    private fun tutorialPage(activity: FragmentActivity, position: Int, variant: Int): FragmentTutorialPageBinding {
        val page = OnboardingItemFragment(position, factory, variant)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page.binding as FragmentTutorialPageBinding
    }

    @Test
    fun thePagesShowTheirSlidesByPositionAndTheLastOneLeadsOn() {
        // The slides' animations are not among the resources: their loading is not run.
        val loader = LottieTask.EXECUTOR
        LottieTask.EXECUTOR = java.util.concurrent.Executor { }
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // Variant 0: each page shows the slide at its position (yes, no, yes).
            val first = tutorialPage(activity, 0, 0)
            val second = tutorialPage(activity, 1, 0)
            assertEquals("Yes", first.title.text.toString())
            assertEquals("No", second.title.text.toString())

            // Variant 1: the last page shows its slide only once the tutorial reaches it.
            val last = tutorialPage(activity, 2, 1)
            assertEquals("", last.title.text.toString())
            val tutorial = ViewModelProvider(activity, factory)[TutorialViewModel::class.java]
            tutorial.onSlideShown()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("", last.title.text.toString())
            tutorial.onSlideShown()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("Yes", last.title.text.toString())

            // The last slide shown: on to the account choice.
            tutorial.onSlideShown()
            assertEquals(listOf(listOf(BackToScreen(null), ReplaceScreen(haveAccountKey))), router.awaitQueued(1))
        } finally {
            LottieTask.EXECUTOR = loader
        }
    }

    @Test
    fun theLastSlideWaitsWhileTheTutorialIsInTheBackground() {
        val tutorial = viewModel<TutorialViewModel>()
        tutorial.isTutorialPassed.value = true
        repeat(3) { tutorial.onSlideShown() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(router.awaitQueued(0).isEmpty())

        tutorial.isTutorialPassed.value = false
        assertEquals(1, router.awaitQueued(1).size)
    }

    private fun haveAnAccountScreen(): SelectHaveAccountFragmentBinding {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_Material3_DayNight) }
            .setup().get()
        val screen = SelectHaveAccountFragment(factory)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return screen.binding
    }

    @Test
    fun theHaveAnAccountScreenRoutesItsButtons() = runBlocking {
        val binding = haveAnAccountScreen()

        // Without the re-registration experiment the screen shows its tutorial variant.
        assertEquals(View.VISIBLE, binding.tutorialGroup.visibility)
        assertEquals(View.GONE, binding.onboardingGroup.visibility)
        assertEquals("Do you have a Platform account?", binding.messageText.text.toString())

        // "Register": no account, on to registration (the answer cleared), both onboarding steps marked passed.
        binding.secondaryButton.performClick()
        assertEquals(listOf(listOf(Forward(registrationKey, true))), router.awaitQueued(1))
        assertFalse(selectedAccount.selectedFlow.value)
        assertTrue(withTimeout(5000) { WelcomeChatPassedUseCaseApi(preferences).flow().first { it } })
        assertTrue(withTimeout(5000) { SelectAccountScreenPassedUseCase(preferences).flow().first { it } })
        val sent = backend.awaitEvents(3)
        assertEquals(listOf("have_account_action", "quiz", "screen_registration"), sent.map { it["event_type"].asString })
        assertEquals("NotOurAccount", sent[2]["event_properties"].asJsonObject["screen"].asString)

        // "Sign in": the same screen in its login state.
        binding.primaryButton.performClick()
        assertEquals(listOf(Forward(registrationKey, true)), router.awaitQueued(2)[1])
        assertTrue(selectedAccount.selectedFlow.value)
        val choices = backend.awaitEvents(4).filter { it["event_type"].asString == "have_account_action" }
        assertEquals(listOf("No", "Yes"), choices.map { it["event_properties"].asJsonObject["label"].asString })
    }

    @Test
    fun inTheReRegistrationFlowTheScreenAsksItsOtherQuestionAndNewHereCountsOnce() {
        experiments.update(AbTestExperiment.RE_REGISTRATION_FLOW, ExperimentsProvider.GroupType.ExperimentDisabled('B'))
        val binding = haveAnAccountScreen()
        assertEquals(View.GONE, binding.tutorialGroup.visibility)
        assertEquals(View.VISIBLE, binding.onboardingGroup.visibility)
        assertEquals("Already have a Platform account?", binding.titleText.text.toString())

        // "I'm new here": registration, the no-account choice reported once (start reports it).
        binding.closeButton.performClick()
        assertEquals(listOf(listOf(Forward(registrationKey, true))), router.awaitQueued(1))
        assertFalse(selectedAccount.selectedFlow.value)
        backend.awaitEvents(3) // the choice, the quiz and the registration screen
        Thread.sleep(200) // time for a second report of the choice to arrive
        val choices = backend.analyticsEvents().filter { it["event_type"].asString == "have_account_action" }
        assertEquals(listOf("No"), choices.map { it["event_properties"].asJsonObject["label"].asString })
    }

    @Test
    fun theWelcomeChatNarrowsItsAnswersAndGoesBackToLogin() = runBlocking {
        val chat = viewModel<OnboardingChatViewModel>()
        chat.onAction(OnboardingCommands.LOAD_INITIAL_STATE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        // The greeting, the question the script chains to, then the answers with their button.
        val started = chat.chatState.value
        assertEquals(listOf("Hello!", "What brings you here?", "Pick one"), started.items.map { it.text })
        assertEquals(listOf("continue"), started.nextButtons)

        // Striking answers out appends ever shorter groups; the last remaining one cannot go.
        chat.onAction(ExcludeOptionAction(0))
        chat.onAction(ExcludeOptionAction(1))
        val narrowed = chat.chatState.value
        chat.onAction(ExcludeOptionAction(0))
        assertEquals(narrowed, chat.chatState.value)
        val groups = narrowed.items.filterIsInstance<ChatQuestionGroup>()
        assertEquals(listOf(listOf("Profit", "Learning", "Fun"), listOf("Learning", "Fun"), listOf("Learning")),
            groups.map { group -> group.questions.map { it.text } })

        // "I want to continue with my account": login, and the chat counts as passed.
        chat.onAction(OnboardingCommands.RETURN_TO_LOGIN)
        assertEquals(listOf(listOf(Forward(registrationKey, true))), router.awaitQueued(1))
        assertTrue(selectedAccount.selectedFlow.value)
        assertTrue(withTimeout(5000) { WelcomeChatPassedUseCaseApi(preferences).flow().first { it } })
        val sent = backend.awaitEvents(2)
        assertEquals(listOf("chat_start", "chat_continue"), sent.map { it["event_type"].asString })
        assertEquals("Hi! I am the Trading app robot. Have you traded on Platform before?",
            sent[0]["event_properties"].asJsonObject["message"].asString)
        assertEquals("I want to continue with my account", sent[1]["event_properties"].asJsonObject["label"].asString)
    }

    @Test
    fun pickingAnAnswerMarksItAndReportsItsGroupStep() {
        val chat = viewModel<OnboardingChatViewModel>()
        chat.onAction(OnboardingCommands.LOAD_INITIAL_STATE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        // The answer is looked up among the app's strings for its English text (none matches
        // here, so it is reported as shown).
        chat.onAction(SelectAnswerAction(context, 1))
        val group = chat.chatState.value.items.last() as ChatQuestionGroup
        assertEquals("Learning", group.selectedQuestion?.text)
        assertFalse(group.isActive)
        val picked = backend.awaitEvents(2).single { it["event_type"].asString == "chat_group_first" }
        assertEquals("Learning", picked["event_properties"].asJsonObject["question"].asString)
    }

    @Test
    fun inTheReRegistrationFlowTheTutorialTakesTheNewSlides() {
        experiments.update(AbTestExperiment.RE_REGISTRATION_FLOW, ExperimentsProvider.GroupType.ExperimentDisabled('B'))
        val tutorial = viewModel<TutorialViewModel>()
        assertEquals(newSlides, tutorial.getSlides())
        tutorial.onSlideShown()
        assertTrue(router.awaitQueued(0).isEmpty())
        tutorial.onSlideShown()
        assertEquals(listOf(listOf(BackToScreen(null), ReplaceScreen(haveAccountKey))), router.awaitQueued(1))
    }
}
