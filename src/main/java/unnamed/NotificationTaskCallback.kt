/*
 * Runs one of two actions when a task finishes, chosen by which constructor built the callback.
 * Built from a Context and a Bundle (kind 0), a null or unsuccessful result turns the bundle into
 * JSON, builds a notification from it, and passes it with its notification id to
 * NotificationBundleProcessor.BnuaokfLz3EAfu; a successful result does nothing. Built from an
 * FCMIntentService and an Intent (kind 1), it completes the wakeful intent whatever the result.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.onesignal.FCMIntentService
import com.onesignal.NotificationBundleProcessor
import com.onesignal.zzYSuYm5m0XVERBsS1rxS7EeT
import org.json.JSONObject

class NotificationTaskCallback : TaskCallback {
    val kind: Int
    val payload: Any
    val context: Context

    constructor(context: Context, bundle: Bundle) {
        // Kind and payload must agree, because onResult casts payload to Bundle for kind 0 and to
        // Intent for any other kind.
        this.kind = 0
        this.context = context
        this.payload = bundle
    }

    constructor(fCMIntentService: FCMIntentService, intent: Intent) {
        this.kind = 1
        this.context = fCMIntentService
        this.payload = intent
    }

    override fun onResult(taskResult: TaskResult?) {
        when (this.kind) {
            0 -> {
                if (taskResult == null || !taskResult.isSuccessful()) {
                    val jsonPayload: JSONObject = NotificationBundleProcessor.bundleAsJSONObject(this.payload as Bundle)
                    val pushPayload = PushPayload(jsonPayload)
                    val notificationBuilder: NotificationBuilder = NotificationBuilder(this.context)
                    notificationBuilder.jsonPayload = jsonPayload
                    notificationBuilder.context = this.context
                    notificationBuilder.build(pushPayload)
                    val callback = zzYSuYm5m0XVERBsS1rxS7EeT(notificationBuilder, notificationBuilder.notificationId)
                    NotificationBundleProcessor.BnuaokfLz3EAfu(callback, true)
                    return
                }
                return
            }
            else -> {
                // Ignores taskResult, so the intent is completed even when the task failed.
                WakefulBroadcastReceiver.completeWakefulIntent(this.payload as Intent)
                return
            }
        }
    }
}
