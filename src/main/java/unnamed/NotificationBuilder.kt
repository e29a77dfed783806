package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide

/**
 * The robot's notification builder (NotificationHelper2 and the bet notifications): androidx's
 * [NotificationCompat.Builder] with its settings as properties. Each property set passes its value
 * on to the builder's own setter, so [build] sees it.
 */
class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {

    /** The notification's small icon, as `notification.icon` of the platform's notification. */
    inner class IconHolder {
        var icon: Int = 0
            set(value) {
                field = value
                setSmallIcon(value)
            }
    }

    val notification = IconHolder()

    @set:JvmName("putColor")
    @get:JvmName("colorValue")
    var color: Int = NotificationCompat.COLOR_DEFAULT
        set(value) {
            field = value
            setColor(value)
        }

    @set:JvmName("putPriority")
    @get:JvmName("priorityValue")
    var priority: Int = NotificationCompat.PRIORITY_DEFAULT
        set(value) {
            field = value
            setPriority(value)
        }

    @set:JvmName("putCategory")
    @get:JvmName("categoryValue")
    var category: String? = null
        set(value) {
            field = value
            setCategory(value)
        }

    @set:JvmName("putContentIntent")
    @get:JvmName("contentIntentValue")
    var contentIntent: PendingIntent? = null
        set(value) {
            field = value
            setContentIntent(value)
        }

    @set:JvmName("putChannelId")
    @get:JvmName("channelIdValue")
    var channelId: String = channelId
        set(value) {
            field = value
            setChannelId(value)
        }

    /** The progress bar: its maximum, the current value and whether it is indeterminate. */
    var progressMax: Int = 0
        set(value) {
            field = value
            setProgress(value, progress, progressIndeterminate)
        }

    var progress: Int = 0
        set(value) {
            field = value
            setProgress(progressMax, value, progressIndeterminate)
        }

    var progressIndeterminate: Boolean = false
        set(value) {
            field = value
            setProgress(progressMax, progress, value)
        }

    /** The sound the notification plays (null: none). */
    fun playSoundUri(uri: Uri?) {
        setSound(uri)
    }

    /**
     * Sets or clears one of the platform notification's flags ([Notification.FLAG_ONGOING_EVENT],
     * [Notification.FLAG_AUTO_CANCEL], [Notification.FLAG_ONLY_ALERT_ONCE]).
     */
    fun setFlag(mask: Int, value: Boolean) {
        when (mask) {
            Notification.FLAG_ONGOING_EVENT -> setOngoing(value)
            Notification.FLAG_AUTO_CANCEL -> setAutoCancel(value)
            Notification.FLAG_ONLY_ALERT_ONCE -> setOnlyAlertOnce(value)
            else -> throw IllegalArgumentException("No builder setting for the notification flag $mask")
        }
    }
}

/** What posts the robot's notifications (NotificationHelper2, the robot's notification manager). */
interface NotificationManager2 {
    /**
     * Posts the robot's notification for [tag] (the tag a tap hands back to the main activity),
     * with or without sound, as [builderModifier] fills it.
     */
    fun showNotification(context: Context, tag: String, playSound: Boolean, builderModifier: NotificationBuilder.() -> Unit)

    /** Puts [service] in the foreground with the default "app running" notification. */
    fun startDefaultForeground(service: android.app.Service?)
}

/**
 * Nothing to prepare: R8's mark before a block that uses API 26's [NotificationChannel] (the
 * class is loaded only on devices that have it).
 */
object ChannelSetup {
    fun prepare() {}
}

/**
 * The robot's notification channels (API 26 on), named by the app's package: the silent one the
 * notifications go to by default, the one with sound, and the foreground service's.
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannels {
    const val SILENT_CHANNEL_ID = "bot.trading.112233"
    const val SOUND_CHANNEL_ID = "bot.trading.112233.sound"

    fun createSilentChannel(packageName: String) =
        NotificationChannel(SILENT_CHANNEL_ID, packageName, NotificationManager.IMPORTANCE_LOW)

    fun createSoundChannel(packageName: String) =
        NotificationChannel(SOUND_CHANNEL_ID, packageName, NotificationManager.IMPORTANCE_DEFAULT)

    /** The foreground service's channel: the silent channel's id (the service's notification is the robot's). */
    fun createServiceChannel(packageName: String) =
        NotificationChannel(SILENT_CHANNEL_ID, packageName, NotificationManager.IMPORTANCE_LOW)

    /** The service's channel makes no sound and shows no badge. */
    fun configureServiceChannel(channel: NotificationChannel) {
        channel.setSound(null, null)
        channel.setShowBadge(false)
    }
}

/** Loads the image at [url] (blocking: call it off the main thread), as a notification's large icon. */
fun Context.loadImageDrawableFromUrl(url: String): Drawable = Glide.with(this).load(url).submit().get()
