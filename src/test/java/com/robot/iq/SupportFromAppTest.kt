package com.robot.iq

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.fensanix.sdk.socket.JivoWebSocketService
import stubs.backend.ChatServer
import unnamed.ScreenName
import unnamed.StoriesFragment

/** Jobs 16 and 17 from the started app: the support chat and the stories, opened by their names through the activity's router. */
@RunWith(RobolectricTestRunner::class)
class SupportFromAppTest {
    private val app = StartedApp()
    private var chat: ChatServer? = null

    @After
    fun stop() {
        System.clearProperty("chat.url")
        JivoWebSocketService.dependencies = null
        chat?.close()
        app.close()
    }

    /** Job 16: a message typed in the support chat reaches the chat stand-in and its answer shows; an empty one is refused and sends nothing. */
    @Test
    fun theSupportChatSendsAMessageAndShowsTheAnswer() {
        val widget = app.await("the config") { app.activity.appDataRepository.configState.value }.jivoKey
        chat = ChatServer.start(widget).also { System.setProperty("chat.url", it.sdkUrl()) }
        val screen = app.open(ScreenName.CHAT.value)
        val input = app.await("the chat's field") { screen.view?.findViewById<EditText>(R.id.jivo_chat_input) }
        val send = screen.requireView().findViewById<Button>(R.id.jivo_chat_send)!!
        val rows = screen.requireView().findViewById<RecyclerView>(R.id.jivo_chat_messages)!!
        // The chat screen started the chat's websocket service; Robolectric only records it, so it is run here as Android would.
        val started = app.await("the chat's service") { shadowOf(app.activity.application).nextStartedService }
        Robolectric.buildService(JivoWebSocketService::class.java, started).create().startCommand(0, 1)

        input.setText("   ")
        send.performClick()
        app.await("the empty message's turn") { Unit }
        assertEquals("   ", input.text.toString())
        assertEquals(0, rows.adapter!!.itemCount)

        input.setText("How do I withdraw?")
        send.performClick()
        app.await("the answer") { texts(rows).takeIf { "Message #1 received: How do I withdraw?" in it } }
        assertEquals(listOf("How do I withdraw?", "Message #1 received: How do I withdraw?"), texts(rows))
        assertEquals("", input.text.toString())
        assertEquals(listOf("How do I withdraw?"), chat!!.receivedTexts())
    }

    /** Job 17: the stories screen pages through the three activation stories; the first shows its slides' texts and bars, and its timer moves on to the next slide. */
    @Test
    fun theStoriesShowTheirSlidesAndPageOn() {
        val screen = app.open(ScreenName.STORIES.value)
        val pager = findAll(screen.requireView(), ViewPager2::class.java).single()
        assertEquals(3, pager.adapter!!.itemCount)
        app.await("the first slide") { texts(pager).takeIf { "Trade with indicators" in it } }
        assertTrue(texts(pager).contains("The robot reads the market with technical indicators before every trade."))
        // The first story's three slides have a bar each; the first slide's timer ends and the second one's runs.
        val bars = findAll(StoriesFragment.currentPage(screen as StoriesFragment)!!.viewBinding.getProgressList(), ProgressBar::class.java)
        assertEquals(3, bars.size)
        // (The slide's 6 s made 1 s here, its timer started over, to keep the test short.)
        screen.viewModel.storiesViewModel.run { storyDuration = 1_000; restartTimer() }
        app.await("the second slide's timer") { bars.takeIf { it[0].progress == it[0].max && it[1].progress > 0 } }
        assertEquals(0, bars[2].progress)
    }

    private fun texts(view: View): List<String> = findAll(view, TextView::class.java).filter { it.isShown }.map { it.text.toString() }

    private fun <T : View> findAll(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { findAll(group.getChildAt(it), type) } } ?: emptyList())
}
