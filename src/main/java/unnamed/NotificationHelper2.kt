/*
 * Builds and posts the app's one ongoing notification under the fixed id 112233, as a
 * foreground-service notification when a service is held, otherwise through NotificationManager.
 * On its first call, showNotification creates the shared notificationManager and
 * notificationBuilder, then reuses and changes that single builder. Settings from earlier calls
 * therefore carry over unless they are overwritten. startDefaultForeground posts a separate
 * minimum-priority notification from a new builder so a service can enter the foreground. The
 * companion clears builder fields and turns an image loaded from a URL into a large-icon bitmap.
 */
package unnamed

import android.app.ForegroundServiceStartNotAllowedException
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.media.AudioAttributes
import android.os.Build
import android.provider.Settings
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import unnamed.R.string as AppStringResources

class NotificationHelper2(
    @JvmField val context: Context,
    @JvmField val mainActivityProvider: MainActivityProvider
) : NotificationManager2 {

    /**
     * No method here sets this. While it is null, showNotification posts through
     * notificationManager instead of calling startForeground, and startDefaultForeground posts
     * nothing unless a service is passed in.
     */
    @JvmField
    var service: Service? = null

    /**
     * Filled in by the first showNotification call. cancelAll and the fallback in
     * startDefaultForeground look the service up from context while this is still null.
     */
    @JvmField
    var notificationManager: NotificationManager? = null

    /**
     * One builder shared by every showNotification call. While it is null, the next call runs
     * first-time setup.
     */
    @JvmField
    var notificationBuilder: NotificationBuilder? = null

    @JvmField
    var isStarted = false

    /**
     * The intent carries tag under the NOTIFICATION extra and a fixed action, so the opened
     * activity can read which notification was tapped.
     */
    fun createContentIntent(
        context: Context,
        tag: String,
    ): PendingIntent {
        // javaClass of an existing activity is never null, so this branch runs only when the
        // provider has no activity, and the package's launch intent is used instead.
        val activityIntent = if (mainActivityProvider.activity?.javaClass == null) {
            val packageName = context.packageName

            context.packageManager.getLaunchIntentForPackage(packageName)
        } else {
            Intent(
                context,
                mainActivityProvider.activity?.javaClass
            )
        }.also { intent ->
            intent?.putExtra("NOTIFICATION", tag)
        }?.also { intent ->
            intent.action = "bot.trading.112233"
        }

        // With request code 0 and FLAG_UPDATE_CURRENT, a matching PendingIntent gets its extras
        // replaced, so the most recent tag wins. Apps targeting Android 12 or later must give an
        // explicit mutability flag, here FLAG_IMMUTABLE.
        return PendingIntent.getActivity(
            context,
            0,
            activityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Order matters. Defaults are applied first, then builderModifier runs and may override them,
     * then contentIntent is set last so the modifier cannot replace it. On API 26 and later both
     * channels are registered before the build, and playSound picks the channel.
     */
    override fun showNotification(
        context: Context,
        tag: String,
        playSound: Boolean,
        builderModifier: NotificationBuilder.() -> Unit
    ) {
        // Runs only until setup succeeds. If NotificationManager is unavailable, the exception is
        // thrown before the builder is assigned, so the next call tries setup again.
        if (notificationBuilder == null) {
            notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
                ?: throw IllegalStateException("The class is not a supported system service.")
            notificationBuilder = NotificationBuilder(
                context,
                "bot.trading.112233"
            )
        }

        notificationBuilder?.apply {
            // The builder's sound only matters below API 26. From 26 on, the channel chosen below
            // decides the sound.
            if (!playSound) {
                playSoundUri(null)
            } else {
                playSoundUri(Settings.System.DEFAULT_NOTIFICATION_URI)
            }

            color = ContextCompat.getColor(context, ColorResources.notificationIconColor)
            notification.icon = DrawableResources.ic_notification
            // 2 = Notification.FLAG_ONGOING_EVENT
            setFlag(2, true)
            priority = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) 3 else 0
            category = "service"
        }?.also { builder ->
            builder.builderModifier()
            builder.contentIntent = createContentIntent(context, tag)
        }

        // The system fixes a channel's sound and importance once it exists, so registering the
        // channels again on each call does not change those settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelSetup.prepare()
            val silentChannel = NotificationChannels.createSilentChannel(context.packageName)
            ChannelSetup.prepare()
            val soundChannel = NotificationChannels.createSoundChannel(context.packageName)
            silentChannel.setSound(null, null)
            soundChannel.setSound(
                Settings.System.DEFAULT_NOTIFICATION_URI,
                AudioAttributes.Builder().setContentType(
                    AudioAttributes.CONTENT_TYPE_SONIFICATION
                ).setUsage(
                    AudioAttributes.USAGE_NOTIFICATION
                ).build()
            )
            notificationManager?.createNotificationChannel(silentChannel)
            notificationManager?.createNotificationChannel(soundChannel)

            // Before a sound notification, the foreground state is dropped and all notifications
            // are cancelled. The post below is then a new notification under 112233 on the sound
            // channel, not an update of the silent one.
            if (playSound) {
                service?.also { serv ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ServiceCompat.stopForeground(serv, Service.STOP_FOREGROUND_REMOVE)
                    } else {
                        @Suppress("DEPRECATION")
                        serv.stopForeground(true)
                    }
                }
                notificationManager?.cancelAll()
            }

            // channelId is overwritten on every call, so the shared builder always matches the
            // current playSound.
            if (playSound) {
                notificationBuilder?.channelId = "bot.trading.112233.sound"
            } else {
                notificationBuilder?.channelId = "bot.trading.112233"
            }
        }

        // Safe to unwrap: the setup branch above either assigned the builder or threw.
        val notification = notificationBuilder!!.build()

        // From Android 12, promoting a service from the background can throw
        // ForegroundServiceStartNotAllowedException, and the catch then posts a plain notification
        // under the same id. startForeground returns Unit, so the elvis posts directly only when
        // service is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                try {
                    service?.startForeground(112233, notification)
                        ?: notificationManager?.notify(112233, notification)
                } catch (ex: ForegroundServiceStartNotAllowedException) {
                    notificationManager?.notify(112233, notification)
                }
            } else {
                notificationManager?.notify(112233, notification)
            }
        } else {
            notificationManager?.notify(112233, notification)
        }
    }

    /** Posts the robot's notification with [message] as its title (and as its tag), without sound. */
    fun showNotification(message: String) {
        showNotification(context, message, false) { setContentTitle(message) }
    }

    /**
     * A new builder is used, so this notification leaves the shared showNotification builder
     * untouched. Below API 26 no channel is created.
     */
    override fun startDefaultForeground(service: Service?) {
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val packageName = context.packageName
            ChannelSetup.prepare()
            NotificationChannels.createServiceChannel(
                packageName
            ).also { channel ->
                NotificationChannels.configureServiceChannel(channel)
                (ContextCompat.getSystemService(context, NotificationManager::class.java)
                    ?: throw IllegalStateException("The class is not a supported system service."))
                    .createNotificationChannel(channel)
            }
            "bot.trading.112233"
        } else {
            ""
        }

        val stubNotification = NotificationBuilder(
            context,
            channelId
        ).apply {
            contentIntent = createContentIntent(context, "Default notification")
            setFlag(2, true)
            notification.icon = DrawableResources.ic_notification
            color = ContextCompat.getColor(context, ColorResources.notificationIconColor)
            setContentTitle(context.getString(StringResources.app_running_in_foreground, context.getString(AppStringResources.app_name)))
            setContentText(context.getString(StringResources.press_for_get_more_info))
            // -2 is the minimum notification priority.
            priority = -2
            category = "service"
        }.build()

        // Any exception from startForeground falls back to a plain notify under the same id and is
        // printed, not rethrown. If service is null, nothing is posted.
        try {
            service?.startForeground(112233, stubNotification)
        } catch (ex: Exception) {
            (notificationManager
                ?: ContextCompat.getSystemService(context, NotificationManager::class.java))
                ?.notify(112233, stubNotification)
            ex.printStackTrace()
        }
    }

    /** Removes every notification the app has posted (MainActivity.stopBackgroundServices). */
    fun cancelAll() {
        (notificationManager
            ?: androidx.core.content.ContextCompat.getSystemService(context, NotificationManager::class.java))
            ?.cancelAll()
    }

    companion object {

        /**
         * Removes the tap action from the given builder. A null builder is ignored, and helper is
         * not read.
         */
        @JvmStatic
        fun clearContentIntent(helper: NotificationHelper2, builder: NotificationBuilder?) {
            builder?.setContentIntent(null)
        }

        @Suppress("unused")
        @JvmStatic
        fun resetBuilder(helper: NotificationHelper2, builder: NotificationBuilder?) {
            // Sets progress and its maximum to zero and turns off indeterminate mode. A null
            // builder is ignored.
            builder?.apply {
                progressMax = 0
                progress = 0
                progressIndeterminate = false
            }
        }

        @JvmStatic
        fun PictureDrawable.pictureToBitmap(width: Int, height: Int): Bitmap {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            if (this.picture.width != width || this.picture.height != height) {
                val scaleX = width.toFloat() / this.picture.width
                val scaleY = height.toFloat() / this.picture.height
                canvas.scale(scaleX, scaleY)
            }

            canvas.drawPicture(this.picture)
            // Detaches the bitmap from the canvas before it is returned.
            canvas.setBitmap(null)

            return bitmap
        }

        @JvmStatic
        fun Drawable.drawableToBitmap(width: Int, height: Int): Bitmap {
            val outBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(outBitmap)

            val (scale, deltaX, deltaY) = if ((width.toFloat() / this.intrinsicWidth) <
                (height.toFloat() / this.intrinsicHeight)
            ) {
                val scale = width.toFloat() / this.intrinsicWidth

                Triple(
                    scale,
                    0F,
                    (height.toFloat() - (this.intrinsicHeight * scale)) / 2
                )
            } else {
                val scale = height.toFloat() / this.intrinsicHeight
                Triple(
                    scale,
                    (width.toFloat() - (this.intrinsicWidth * scale)) / 2,
                    0F
                )
            }

            // The scale is applied before the translation, so the offsets stay in output pixels.
            val matrix = Matrix().apply {
                postScale(scale, scale)
                postTranslate(deltaX, deltaY)
            }

            // toBitmap renders the drawable at its intrinsic size, the matrix then scales and
            // shifts it, and bitmap filtering smooths the resampling.
            canvas.drawBitmap(
                this.toBitmap(),
                matrix,
                Paint().also { paint ->
                    paint.isFilterBitmap = true
                }
            )

            return outBitmap
        }

        @Suppress("unused")
        @JvmStatic
        fun loadLargeIcon(notificationHelper: NotificationHelper2, iconUrl: String): Bitmap? {
            val context = notificationHelper.context
            try {
                val width = context.resources.getDimension(android.R.dimen.notification_large_icon_width).toInt()
                val height = context.resources.getDimension(android.R.dimen.notification_large_icon_height).toInt()

                val drawable = context.loadImageDrawableFromUrl(iconUrl)

                return if (drawable is PictureDrawable) {
                    drawable.pictureToBitmap(width, height)
                } else {
                    drawable.drawableToBitmap(width, height)
                }
            } catch (ex: Exception) {
            }

            return null
        }
    }
}

/** The robot's notification helper (bet and connection notifications), under its injected name. */
typealias RobotNotificationManager = NotificationHelper2
