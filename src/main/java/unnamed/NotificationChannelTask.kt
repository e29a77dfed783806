/*
 * Sets up notification channels in two steps, each run as a Runnable. Step 0 creates the owner's
 * channels, then queues step 1 on the owner's executor. Step 1 builds the message channel with its
 * localized name, description and sound, registers it, then calls doAfter. Both steps share the
 * owner, the doAfter callback and the step number.
 */
package unnamed

import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

class NotificationChannelTask(
    val owner: ChannelOwner,
    val doAfter: () -> Unit,
    val taskId: Int,
) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                try {
                    owner.createChannels()
                } catch (e: Exception) {
                    // A failure here is only logged, so step 1 is still queued below.
                    Logger3.logError("Notification channel creation error", e)
                }
                (owner.executor as ExecutorHolder4).executor.execute(NotificationChannelTask(owner, doAfter, 1))
            }

            else -> {
                val channelOwner = owner as MessageChannelOwner
                val sdkContext = channelOwner.sdkContext
                val name = sdkContext.appContext.getString(StringIds.notification_channel_message_name)
                val description = sdkContext.appContext.getString(StringIds.notification_channel_message_description)

                OreoChannelHelper.prepare()

                val channel = ChannelFactory.create(name)

                channel.setDescription(description)

                // A configured sound URI is used when set; otherwise the bundled file under
                // filesDir/notifications is exposed through the app's FileProvider authority.
                val sound = (Logger3.notificationConfig.soundUri as Uri?) ?: run {
                    val dataDir = File(sdkContext.appContext.filesDir, "notifications")
                    val file = File(dataDir, "Jivo - Magic.mp3")

                    FileProvider.getUriForFile(
                        sdkContext.appContext,
                        sdkContext.appContext.packageName + ".jivosdk.fileprovider",
                        file,
                    )
                }

                channel.setSound(
                    sound,
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build(),
                )

                val channelState = channelOwner.channelState.value as ChannelState
                // Channels only exist from API 26, so registration is skipped on older versions
                // while doAfter still runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ChannelRegistrar.register(channelState.manager, channel)
                }

                doAfter()
            }
        }
    }
}
