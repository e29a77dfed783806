/*
 * Handles incoming OneSignal notifications whose payload parses as coupon data. Each such payload
 * is reported as SEND_PUSH with its raw JSON. A complete coupon is also saved by a background task
 * through the app's coupon store. Any non-null event is completed with its own notification
 * afterwards, even when parsing fails.
 */
package com.base.feature.app.services

import android.content.Context
import com.api.core.backend.domain.models.other.RawCouponData
import com.google.gson.Gson
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import unnamed.AnalyticsEvent
import unnamed.AppComponent
import unnamed.AppComponentLocator
import unnamed.CoroutineDispatchers
import unnamed.CoroutineLauncher
import unnamed.CouponStoreImpl
import unnamed.DefaultScope
import unnamed.GsonParsing
import unnamed.SaveCouponTask

class OneSignalNotificationReceivedHandler : OneSignal.OSRemoteNotificationReceivedHandler {

    private val gson = Gson()

    override fun remoteNotificationReceived(context: Context, notificationReceivedEvent: OSNotificationReceivedEvent?) {
        val rawPayload = notificationReceivedEvent?.notification?.rawPayload
        val payload = rawPayload?.toString()
        if (payload != null) {
            // A null result means the payload is not coupon data; that skips the report and the
            // save, but not the completion below.
            val data = GsonParsing.fromJsonOrNull(gson, payload, RawCouponData::class.java)
            if (data != null) {
                (AppComponentLocator.from(context) as AppComponent).reporterProvider.get()
                    .reportEventWithJson(AnalyticsEvent.SEND_PUSH, rawPayload)
                // The store is fetched even when the checks below reject the coupon.
                val couponStore = (AppComponentLocator.from(context) as AppComponent).couponProvider.get() as CouponStoreImpl
                // Only a complete coupon is saved, in the background
                if (data.id != null && data.code != null && data.percent != null && data.timeSeconds != null) {
                    CoroutineLauncher.launch(
                        DefaultScope.instance,
                        CoroutineDispatchers.background,
                        null,
                        SaveCouponTask(data, couponStore, null),
                        2
                    )
                }
            }
        }
        // This runs for any non-null event, whatever the parsing produced.
        notificationReceivedEvent?.complete(notificationReceivedEvent.notification)
    }
}
