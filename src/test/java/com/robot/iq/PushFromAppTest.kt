package com.robot.iq

import android.content.Context
import com.onesignal.OSNotification
import com.onesignal.OSNotificationController
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import com.base.feature.app.services.OneSignalNotificationReceivedHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppComponentLocator
import unnamed.CouponUseCaseImpl
import unnamed.NotificationHelper2

/** Pushes and the app's notification in the started app, and the events they send to the analytics endpoint. */
@RunWith(RobolectricTestRunner::class)
class PushFromAppTest {
    private val app = StartedApp()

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

    /** Job 18 (and 23): a push with a coupon is reported (send_push) and its coupon saved in the app's coupon store. */
    @Test
    fun aPushedCouponIsReportedAndSaved() = runBlocking {
        val payload = JSONObject("""{"custom":"{\"i\":\"n-1\"}","alert":"20% on your deposit","id":"c1","code":"WELCOME20","time":3600,"percent":"20"}""")
        receivePush(payload)

        assertEquals("WELCOME20", awaitEvent("send_push")["event_properties"].asJsonObject["code"].asString)
        val coupons = AppComponentLocator.getComponent(app.activity).serviceFactory.get() as CouponUseCaseImpl
        // (the store is the process's: a coupon an earlier test's link saved may be there first)
        val saved = app.await("the coupon") { runBlocking { coupons.cardFlow.first()?.let { coupons.tokenFlow.first() to it } }?.takeIf { it.first == "WELCOME20" } }
        assertEquals("20", saved.second)
    }

    /** Job 23: opening the app from its notification (its content intent) sends notification_click with the notification's tag. */
    @Test
    fun openingTheAppFromItsNotificationIsReported() {
        val notifications = app.activity.robotNotificationManager as NotificationHelper2
        val tap = shadowOf(notifications.createContentIntent(app.activity, "robot_running")).savedIntent
        app.controller.newIntent(tap)
        assertEquals("robot_running", awaitEvent("notification_click")["event_properties"].asJsonObject["notification"].asString)
    }
}
