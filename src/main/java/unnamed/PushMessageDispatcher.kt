/*
 * Routes each push message to the notifier registered under its key id, and logs a warning when no
 * notifier matches. On API 26 and up, the notification is shown at once if its channel already
 * exists. Otherwise a task on the notifier's executor checks for the channel again and shows the
 * notification only if the channel now exists. Below API 26 the notifier shows the notification
 * directly.
 */
package unnamed

import android.app.NotificationChannel
import android.os.Build

class PushMessageDispatcher(private val delegates: Map<String, BaseMessageNotifier>) {

    fun dispatchPushMessage(data: PushMessage) {
        Logger.logInfo("Push message \"${data}\"")
        val key = data.key.id
        // A key that is not in the map falls through to the warning branch, and the message is
        // dropped.
        val notifier = delegates[key]
        if (notifier != null) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                val showNotificationTask = {
                    notifier.showNotification(data)
                }
                val notificationManager = notifier.getNotificationManager().value
                //check notification channel
                var channel: NotificationChannel? = null
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    channel = NotificationChannelHelper.getChannel(
                            notificationManager.systemManager, "jivo_sdk_message")
                }

                var channelExists = channel != null
                if (channelExists) {
                    //immediately execute task to show notification
                    showNotificationTask()
                } else {
                    // If the channel is still missing when this task runs, nothing is shown and no
                    // retry is scheduled.
                    val createNotificationChannel = Runnable {
                        channelExists = NotificationChannelHelper.getChannel(
                                notificationManager.systemManager, "jivo_sdk_message") != null
                        if (channelExists) {
                            //execute task to show notification
                            showNotificationTask()
                        }
                    }
                    (notifier.getSchedulers() as DefaultSchedulers).executor.execute(createNotificationChannel)
                }

            }
            else
                notifier.showNotification(data)
        }
        else {
            Logger.logWarning("There is no delegate to handle push message")
            Logger.logWarning(" --> key=${data.key.id}")
        }
    }
}
