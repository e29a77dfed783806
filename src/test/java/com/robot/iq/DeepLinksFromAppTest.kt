package com.robot.iq

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import unnamed.AppComponentLocator
import unnamed.CouponUseCaseImpl
import unnamed.PlatformFragment
import unnamed.SupportChatFragment

/**
 * A link opened on the device (a VIEW intent the manifest's deep-link activity takes) reaches
 * the running app (its launcher activity gets it as a new intent) and the deep-link handler opens
 * what the link names, once the start is over.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["start.shared"]) // the sandbox of the tests that open screens from a start (StartedApp)
class DeepLinksFromAppTest {
    private val app = StartedApp()

    @After
    fun stop() = app.close()

    /**
     * Android's delivery of [link]: the activity the manifest resolves it to, which hands it on to
     * the main activity; the intent it hands on.
     */
    private fun handOn(context: Context, link: String): Intent {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val resolved = checkNotNull(context.packageManager.resolveActivity(view, 0)) { "no activity takes $link" }
        @Suppress("UNCHECKED_CAST")
        val trampoline = Class.forName(resolved.activityInfo.name) as Class<out Activity>
        assertTrue(Robolectric.buildActivity(trampoline, view).setup().get().isFinishing)
        val handedOn = checkNotNull(shadowOf(context.applicationContext as Application).nextStartedActivity)
        assertEquals(MainActivityImpl::class.java.name, handedOn.component!!.className)
        return handedOn
    }

    /** [link] opened while the app runs: the main activity (singleTask) gets it as a new intent. */
    private fun openLink(link: String) = app.controller.newIntent(handOn(app.activity, link))

    private fun shown(): Fragment? = app.activity.supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun oneActionAndSupportMessageLinksOpenTheirScreens() {
        app.awaitStart()
        openLink("robotiq://link?type=ONE_ACTION&action=NAVIGATE_TO_PLATFORM")
        app.await("the platform") { shown() as? PlatformFragment }

        openLink("robotiq://link?type=RECEIVED_SUPPORT_MESSAGE")
        app.await("the support chat") { shown() as? SupportChatFragment }
    }

    /** An unknown type opens nothing; the handler keeps the link (the next start retries it). */
    @Test
    fun anUnknownLinkTypeOpensNothing() {
        app.awaitStart()
        val before = app.await("the first screen") { shown() }
        openLink("robotiq://link?type=OPEN_CASINO&action=NAVIGATE_TO_PLATFORM")
        val handler = app.activity.lifecycleBinder
        app.await("the link taken") { handler.pendingLink }
        val second = System.currentTimeMillis() + 1_000
        app.await("a second") { Unit.takeIf { System.currentTimeMillis() > second } }
        assertEquals("""{"type":"OPEN_CASINO","action":"NAVIGATE_TO_PLATFORM"}""", handler.pendingLink)
        assertTrue(shown() === before)
    }

    /** The promo-code link saves its coupon in the app's coupon store. */
    @Test
    fun aPromoCodeLinkSavesItsCoupon() = runBlocking {
        app.awaitStart()
        openLink("robotiq://link?type=PROMO_CODE&id=p7&code=SPRING15&time=3600&percent=15")
        val coupons = AppComponentLocator.getComponent(app.activity).serviceFactory.get() as CouponUseCaseImpl
        val saved = app.await("the coupon") { runBlocking { coupons.cardFlow.first()?.let { coupons.tokenFlow.first() to it } } }
        assertEquals("SPRING15" to "15", saved)
    }
}
