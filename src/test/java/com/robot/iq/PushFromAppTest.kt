package com.robot.iq

import android.content.Context
import com.onesignal.OSNotification
import com.onesignal.OSNotificationController
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.api.feature.experiments.worker.LoadExperimentWorker
import com.base.feature.app.services.OneSignalNotificationReceivedHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppComponentLocator
import unnamed.CouponState
import unnamed.CouponStoreImpl
import unnamed.CouponUseCaseImpl
import unnamed.NotificationHelper2
import unnamed.signIn

/** Pushes and the app's notification in the started app, and the events they send to the analytics endpoint. */
@RunWith(RobolectricTestRunner::class)
class PushFromAppTest {
    // (Robolectric leaves the process name unset when the application has meta-data, the push
    // handler's; WorkManager then takes the process for a secondary one. A device has it.)
    private val app = StartedApp { _, application -> application.applicationInfo.processName = application.packageName }

    @After
    fun stop() = app.close()

    /**
     * A received push as the push SDK hands it to the app's handler (OneSignalNotificationReceivedHandler,
     * the SDK's remote-notification handler): the event its notification worker builds from the payload.
     */
    private fun receivePush(payload: JSONObject) {
        val context: Context = app.activity.application
        val handler: OneSignal.OSRemoteNotificationReceivedHandler = OneSignalNotificationReceivedHandler()
        val notification = OSNotification::class.java.getDeclaredConstructor(List::class.java, JSONObject::class.java, Int::class.java)
            .apply { isAccessible = true }.newInstance(null, payload, 1)
        val controller = OSNotificationController::class.java.getDeclaredConstructor(
            Context::class.java, OSNotification::class.java, JSONObject::class.java, Boolean::class.java, Boolean::class.java, java.lang.Long::class.java,
        ).apply { isAccessible = true }.newInstance(context, notification, payload, false, true, System.currentTimeMillis())
        val event: OSNotificationReceivedEvent = controller.notificationReceivedEvent
        handler.remoteNotificationReceived(context, event)
    }

    private fun awaitEvent(type: String) =
        app.await("the event $type at the analytics endpoint") { app.backend.analyticsEvents().lastOrNull { it["event_type"].asString == type } }

    /** A push with a coupon is reported (send_push) and its coupon saved in the app's coupon store. */
    @Test
    @Config(instrumentedPackages = ["start.pushsaved"]) // no earlier test's signed-in user applies (and clears) the pushed coupon
    fun aPushedCouponIsReportedAndSaved() = runBlocking<Unit> {
        val payload = JSONObject("""{"custom":"{\"i\":\"n-1\"}","alert":"20% on your deposit","id":"c1","code":"WELCOME20","time":3600,"percent":"20"}""")
        receivePush(payload)

        assertEquals("WELCOME20", awaitEvent("send_push")["event_properties"].asJsonObject["code"].asString)
        val coupons = AppComponentLocator.getComponent(app.activity).serviceFactory.get() as CouponUseCaseImpl
        // (the store is the process's: a coupon an earlier test's link saved may be there first)
        // (its code and percent are saved one after the other)
        app.await<Pair<String?, String?>>("the coupon WELCOME20 at 20%") { runBlocking { coupons.tokenFlow.first() to coupons.cardFlow.first() }.takeIf { it == ("WELCOME20" to "20") } }
    }

    /**
     * A pushed coupon is applied on our server for the signed-in user (the coupon store's
     * CouponViewModel); one the server says has expired is refused and none stays applied.
     */
    @Test
    @Config(instrumentedPackages = ["start.coupon"]) // a process of its own: the stand-in's clock moves
    fun aPushedCouponIsAppliedAndAnExpiredOneRefused() = runBlocking {
        signIn(app, "coupon@example.com")
        val component = AppComponentLocator.getComponent(app.activity)
        val coupons = component.couponProvider.get() as CouponStoreImpl
        val store = component.serviceFactory.get() as CouponUseCaseImpl
        app.backend.addCoupon("SPRING15", java.time.Duration.ofHours(1))
        receivePush(JSONObject("""{"custom":"{\"i\":\"n-2\"}","id":"s1","code":"SPRING15","time":3600,"percent":"15"}"""))
        // (makeBet shows the code, then stores the state)
        app.await("the coupon applied") { runBlocking { store.stateFlow.first() }.takeIf { it == CouponState.APPLIED } }
        assertEquals("SPRING15", coupons.errorState.value)

        app.backend.addCoupon("LATE10", java.time.Duration.ofMinutes(1))
        app.backend.advanceClock(java.time.Duration.ofMinutes(2))
        receivePush(JSONObject("""{"custom":"{\"i\":\"n-3\"}","id":"l1","code":"LATE10","time":3600,"percent":"10"}"""))
        app.await("the refusal") { runBlocking { store.stateFlow.first() }.takeIf { it == CouponState.NOT_APPLIED } }
        assertEquals("LATE10", store.tokenFlow.first())
        assertNull(coupons.errorState.value)
    }

    /** The app's start hands the push experiments' loads (LoadExperimentWorker) to WorkManager. */
    @Test
    @Config(instrumentedPackages = ["start.experiments"])
    fun theStartEnqueuesThePushExperimentsLoads() {
        val work = WorkManager.getInstance(app.activity)
        val loads = app.await("the experiments' loads") {
            work.getWorkInfosByTag(LoadExperimentWorker::class.java.name).get().takeIf { it.isNotEmpty() }
        }
        assertTrue(loads.all { it.state == WorkInfo.State.ENQUEUED })
        assertTrue(loads.any { "AB-push-IQ-No-first-start-demo-reg-1-hour" in it.tags })
    }

    /** Opening the app from its notification (its content intent) sends notification_click with the notification's tag. */
    @Test
    fun openingTheAppFromItsNotificationIsReported() {
        val notifications = app.activity.robotNotificationManager as NotificationHelper2
        val tap = shadowOf(notifications.createContentIntent(app.activity, "robot_running")).savedIntent
        app.controller.newIntent(tap)
        assertEquals("robot_running", awaitEvent("notification_click")["event_properties"].asJsonObject["notification"].asString)
    }
}
