/*
 * Builds and posts a chat-message notification from a NotificationData payload, while subclasses
 * supply load(). showNotification reads the sender name and message text from the payload, formats
 * them into string resources, and configures a builder on the "jivo_sdk_message" channel. Icon,
 * color, click intent and sound come from sessionState when set, with built-in fallbacks
 * otherwise. The notification manager wrapper is shared by every call and created only when the
 * first notification is posted.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.fensanix.sdk.ui.chat.JivoChatActivity

import java.io.IOException

abstract class BaseMessageNotifier(
    private val context: WidgetContext,
    private val schedulers: SchedulerProvider
) {
    /**
     * Lazy, so the wrapper is created on the first showNotification call rather than when the
     * notifier is constructed.
     */
    private val notificationManager = lazy {
        NotificationManagerWrapper(context.appContext)
    }

    @Throws(IOException::class)
    abstract fun load()

    fun showNotification(data: NotificationData) {
        // The payload args must hold at least two entries, both Strings, in the order name then
        // message; otherwise the index or cast throws here.
        val (name, message) = MessageArgs(
            data.load().args()[0] as String,
            data.load().args()[1] as String
        )
        val title = context.appContext.getString(StringIds.notification_message_title)
        // The format resource receives the sender name as its first argument and the message as
        // its second.
        val text = context.appContext.getString(
            StringIds.notification_message_text_format,
            name, message
        )
        val notificationBuilder = NotificationBuilder(context.appContext,
            "jivo_sdk_message"
        )
            .apply {
                // Each session-provided value falls back to a bundled default when it is null.
                notification.icon = sessionState.smallIcon
                    ?: DrawableIds5.jivo_sdk_ic_notification_small
                color = ContextColors.getColor(
                    context.appContext,
                    sessionState.color
                        ?: ColorResources2.darkPastelGreen
                )
                setFlag(Notification.FLAG_AUTO_CANCEL, true)
                setContentTitle(title)
                setContentText(text)
                // With request code 0 and FLAG_UPDATE_CURRENT, a repeated call updates the same
                // PendingIntent instead of creating another one.
                val contentIntent = sessionState.intentProvider?.invoke()
                    ?: PendingIntent.getActivity(
                        /* context = */ context.appContext,
                        /* requestCode = */ 0,
                        /* intent = */ Intent(context.appContext, JivoChatActivity::class.java),
                        /* flags = */ PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                setContentIntent(contentIntent)
                // Only on releases before Android O is the sound set per notification; on later
                // releases it comes from the channel.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    setSound(sessionState.sound
                        ?: Uri.parse(
                            /* uriString = */ "android.resource://" + context.appContext.getPackageName() + "/" + ResourceIds2.jivo_magic))
                }
            }
        // The id is fixed at 1, so each new message replaces the previous notification instead of
        // adding another.
        notificationManager.value.notify(/* id = */ 1, /* notification = */ notificationBuilder.build())
    }
}
