/*
 * Completes each foreground notification event with its own unchanged notification; a null event
 * is ignored.
 */
package com.base.feature.app.services

import com.onesignal.OSNotificationReceivedEvent
import java.util.Objects

class OneSignalNotificationWillShowInForegroundHandler {

    fun notificationWillShowInForeground(result: OSNotificationReceivedEvent?) {
        val rawPayload = result?.notification?.rawPayload
        Objects.toString(rawPayload)
        result?.complete(result.notification)
    }
}
