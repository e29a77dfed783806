package com.robot.iq

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.api.core.backend.repositories.user.models.common.CommonShortUser
import com.fensanix.sdk.JivoChatSession
import com.fensanix.sdk.socket.JivoWebSocketService
import com.fensanix.sdk.ui.chat.ChatRowsAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.backend.ChatServer
import unnamed.AbTestExperiment
import unnamed.AppComponentLocator
import unnamed.ExperimentsProvider
import unnamed.NavFragment
import unnamed.ScreenName
import unnamed.ScreensProviderImpl
import unnamed.StoriesFragment
import unnamed.WebSocketState

/**
 * From the started app: the support chat, its contact form (the account's withdraw
 * opens it), the knowledge base's article page and the stories, reached through the activity's router.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["start.shared"]) // the sandbox of the tests that open screens from a start (StartedApp)
class SupportFromAppTest {
    private val app = StartedApp()
    private var chat: ChatServer? = null

    @After
    fun stop() {
        System.clearProperty("chat.url")
        JivoWebSocketService.dependencies = null
        // The chat SDK's state is the process's: the next test's chat starts without this one's form.
        JivoChatSession.get(app.activity).contactForms.clear()
        chat?.close()
        app.close()
    }

    /** A message typed in the support chat reaches the chat stand-in and its answer shows; an empty one is refused and sends nothing. */
    @Test
    fun theSupportChatSendsAMessageAndShowsTheAnswer() {
        startChat("online")
        val screen = runChat(app.open(ScreenName.CHAT.value))
        val input = screen.requireView().findViewById<EditText>(R.id.jivo_chat_input)!!
        val send = screen.requireView().findViewById<Button>(R.id.jivo_chat_send)!!
        val rows = screen.requireView().findViewById<RecyclerView>(R.id.jivo_chat_messages)!!
        app.await("the agent online") { JivoChatSession.get(app.activity).agents.hasAgentOnline().value?.takeIf { it } }
        val before = rows.adapter!!.itemCount

        input.setText("   ")
        send.performClick()
        app.await("the empty message's turn") { Unit }
        assertEquals("   ", input.text.toString())
        assertEquals(before, rows.adapter!!.itemCount)

        input.setText("How do I withdraw?")
        send.performClick()
        app.await("the answer") { texts(rows).takeIf { "Message #1 received: How do I withdraw?" in it } }
        assertEquals(listOf("How do I withdraw?", "Message #1 received: How do I withdraw?"), texts(rows).takeLast(2))
        assertEquals("", input.text.toString())
        assertEquals(listOf("How do I withdraw?"), chat!!.receivedTexts())
    }

    /**
     * The contact form: the account's withdraw opens the support chat; a message sent while no
     * agent is online brings the chat's contact form, which refuses an invalid e-mail (its send button
     * off, no tick) and sends a valid one.
     */
    @Test
    fun theWithdrawOpensTheChatWhoseContactFormRefusesAnInvalidEmail() {
        startChat("offline")
        val account = app.open(ScreenName.ACCOUNT.value)
        app.await("the withdraw button") { account.view?.findViewById<View>(R.id.account_balance_withdraw_button) }.performClick()
        val screen = runChat(app.await("the chat") {
            app.activity.screensProvider.screen(ScreenName.CHAT.value).fragment.takeIf { it.isResumed }
        })
        val session = JivoChatSession.get(app.activity)
        app.await("the agent offline") { session.agents.hasAgentOnline().value?.takeIf { !it } }
        screen.requireView().findViewById<EditText>(R.id.jivo_chat_input)!!.setText("My withdrawal was refused")
        screen.requireView().findViewById<Button>(R.id.jivo_chat_send)!!.performClick()
        val rows = screen.requireView().findViewById<RecyclerView>(R.id.jivo_chat_messages)!!
        val form = app.await("the contact form") {
            rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1) as? ChatRowsAdapter.FormHolder
        }.binding

        form.nameInput.setText("Ann")
        form.phoneInput.setText("+1 555 123 4567")
        form.emailInput.setText("ann.example.com")
        app.await("the form's turn") { Unit }
        assertFalse(form.emailLayout.isEndIconVisible)
        assertFalse(form.submitButton.isEnabled)

        form.emailInput.setText("ann@example.com")
        app.await("the valid form") { form.submitButton.takeIf { it.isEnabled } }.performClick()
        val sent = app.await("the sent form") { session.contactForms.getSessionState().value.takeIf { it.hasSentContactForm } }
        assertEquals(listOf("Ann", "+1 555 123 4567", "ann@example.com"), listOf(sent.name, sent.phone, sent.email))
        assertFalse(form.emailLayout.isEnabled)
    }

    /**
     * The knowledge base: a popular question on the support screen opens its article in the
     * knowledge-base page; while the platform can't be reached it opens nothing. (The user is known and in
     * the knowledge-base experiment's test group: the experiment's fetch, KnowledgeBaseExperimentFeature, is left out.)
     */
    @Test
    fun aPopularQuestionOpensItsArticleInTheKnowledgeBasePage() {
        // The app's experiments and data are the process's: both are put back once the test is done.
        app.awaitStart()
        val experiments = AppComponentLocator.getComponent(app.activity).experimentsProvider.get() as ExperimentsProvider
        val group = experiments.getExperiment(AbTestExperiment.KNOWLEDGE_BASE).groupType
        val appData = app.activity.appDataRepository
        val user = appData.shortUser.value
        experiments.update(AbTestExperiment.KNOWLEDGE_BASE, ExperimentsProvider.GroupType.ExperimentDisabled('B'))
        appData.shortUser.value = CommonShortUser("ann@example.com", "ann", "US", false, false)
        try {
            val support = app.open(ScreenName.SUPPORT.value)
            val questions = app.await("the popular questions") {
                support.view?.findViewById<RecyclerView>(R.id.popular_questions_recycler)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
            }
            val screens = app.activity.screensProvider as ScreensProviderImpl
            val connection = appData.eventChannel.value
            appData.eventChannel.value = WebSocketState.FAILED_PLATFORM
            questions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            app.await("the offline tap's turn") { Unit }
            assertTrue(screens.screens.values.none { it.fragment is NavFragment })

            appData.eventChannel.value = connection
            questions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val page = app.await("the knowledge-base page") {
                screens.screens.values.map { it.fragment }.filterIsInstance<NavFragment>().singleOrNull()?.takeIf { it.isResumed }
            }
            val url = shadowOf(page.knowledgeBaseWebViewFragment.webView as WebView).lastLoadedUrl
            assertTrue(url, Regex("https://[^/]+/knowledge-base/how-to-activate").matches(url))
        } finally {
            experiments.update(AbTestExperiment.KNOWLEDGE_BASE, group)
            appData.shortUser.value = user
        }
    }

    /**
     * The stories screen pages through the three activation stories; the open story shows its
     * slides' bars and texts, its timer moves on slide by slide, each with its own text, then to the next story's page.
     * The screen sits in a ConstraintLayout: its offset collector has set its horizontal bias (1 in place).
     */
    @Test
    fun theStoriesShowTheirSlidesAndPageOn() {
        val screen = app.open(ScreenName.STORIES.value) as StoriesFragment
        assertEquals(1f, (screen.requireView().layoutParams as ConstraintLayout.LayoutParams).horizontalBias)
        val pager = findAll(screen.requireView(), ViewPager2::class.java).single()
        assertEquals(3, pager.adapter!!.itemCount)
        fun title() = StoriesFragment.currentPage(screen)?.viewBinding?.getTitle()?.text?.toString()
        app.await("the first slide") { title()?.takeIf { it == "Trade with indicators" } }
        assertTrue(texts(pager).contains("The robot reads the market with technical indicators before every trade."))
        // The first story's three slides have a bar each; the first slide's timer ends and the second one's runs.
        val bars = findAll(StoriesFragment.currentPage(screen)!!.viewBinding.getProgressList(), ProgressBar::class.java)
        assertEquals(3, bars.size)
        // (The slide's 6 s made 1 s here, its timer started over, to keep the test short.)
        screen.viewModel.storiesViewModel.run { storyDuration = 1_000; restartTimer() }
        app.await("the second slide's timer") { bars.takeIf { it[0].progress == it[0].max && it[1].progress > 0 } }
        assertEquals(0, bars[2].progress)
        assertEquals("Technical analysis", title())
        app.await("the third slide") { title()?.takeIf { it == "Signals with 80% accuracy" } }
        app.await("the second story") { pager.takeIf { it.currentItem == 1 } }
        assertTrue(app.await("the second story's first slide") { title()?.takeIf { " trades on " in it } }.isNotBlank())
    }

    /** Starts the chat stand-in for the config's widget, its agent [agentStatus]; the chat screen opened next talks to it. */
    private fun startChat(agentStatus: String) {
        val widget = app.await("the config") { app.activity.appDataRepository.configState.value }.jivoKey
        chat = ChatServer.start(widget, agentStatus).also { System.setProperty("chat.url", it.sdkUrl()) }
    }

    /** Runs the websocket service the chat [screen] started (Robolectric only records it) as Android would. */
    private fun runChat(screen: Fragment): Fragment {
        val started = app.await("the chat's service") { shadowOf(app.activity.application).nextStartedService }
        Robolectric.buildService(JivoWebSocketService::class.java, started).create().startCommand(0, 1)
        return screen
    }

    private fun texts(view: View): List<String> = findAll(view, TextView::class.java).filter { it.isShown }.map { it.text.toString() }

    private fun <T : View> findAll(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { findAll(group.getChildAt(it), type) } } ?: emptyList())
}
