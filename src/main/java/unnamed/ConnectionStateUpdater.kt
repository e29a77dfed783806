/*
 * Handles each SocketState passed to qtsySDbD5lyww7gYP1pQ60q in two separate steps. The first step
 * depends on stateFlow: when its value is false, every state just restarts the default foreground
 * notification. Otherwise the state chooses a notification or a connected-view update. The second
 * step always runs and sets the holder's isLoading flag and calls S9K2iLGXNmAxvRUCsxDJRYJN5J8L on
 * loadingState and errorState. Each branch that needs notifications casts robotNotificationManager
 * to NotificationHelper.
 */
package unnamed

import android.view.View

class ConnectionStateUpdater(
    val stateFlow: UnderlyingTaskConfiguration,
    val stateHolder: RobotConnectionViewModel,
    val binding: ActivityRobotExecutionOptionsBinding
) : zPkcWQDsODhCn1IVN0AqWmA2OHtk7<SocketState?> {

    override suspend fun qtsySDbD5lyww7gYP1pQ60q(data: SocketState?) {
        // With false here, even connected states skip onConnected, but the flag updates further
        // down still apply.
        if (stateFlow.value == false) {
            val notificationHelper = stateHolder.robotNotificationManager as NotificationHelper
            notificationHelper.startDefaultForeground(notificationHelper.defaultNotification)
        } else {
            when (data) {
                SocketState.ON_RETRY_CONNECTED_STATE -> {
                    // only when the view is currently shown
                    val root = RobotConnectionViewModel.connectionViewBinding(binding).root
                    if (root.visibility == View.VISIBLE) {
                        stateHolder.onConnected(binding)
                    }
                }

                // A first connection calls onConnected without the visibility check that retries
                // need.
                SocketState.ON_CONNECTED_STATE -> {
                    stateHolder.onConnected(binding)
                }

                SocketState.ON_ERROR_STATE -> {
                    val notificationHelper = stateHolder.robotNotificationManager as NotificationHelper
                    // Error and failure post the same message with callback argument 0; they
                    // differ only in the flag updates below.
                    notificationHelper.showNotification(
                        notificationHelper.service,
                        "Connected to server unsuccess",
                        false,
                        NotificationCallback(notificationHelper, 0)
                    )
                }

                SocketState.ON_FAILURE_STATE -> {
                    val notificationHelper = stateHolder.robotNotificationManager as NotificationHelper
                    notificationHelper.showNotification(
                        notificationHelper.service,
                        "Connected to server unsuccess",
                        false,
                        NotificationCallback(notificationHelper, 0)
                    )
                }

                SocketState.ON_LOST_CONNECTION_STATE -> {
                    val notificationHelper = stateHolder.robotNotificationManager as NotificationHelper
                    // Lost connection uses callback argument 3 and its own message.
                    notificationHelper.showNotification(
                        notificationHelper.service,
                        "Error on platform",
                        false,
                        NotificationCallback(notificationHelper, 3)
                    )
                }

                SocketState.THE_USER_IS_NULL_STATE -> {
                    val notificationHelper = stateHolder.robotNotificationManager as NotificationHelper
                    // Once isStarted is set, repeated null-user states post nothing.
                    if (!notificationHelper.isStarted) {
                        notificationHelper.showNotification(
                            notificationHelper.service,
                            "Connecting to server in progress",
                            false,
                            NotificationCallback(notificationHelper, 1)
                        )
                    }
                }

                // A null state is handled the same way as INITIALIZE_STATE.
                SocketState.INITIALIZE_STATE, null -> {
                    val notificationHelper = stateHolder.robotNotificationManager as NotificationHelper
                    notificationHelper.startDefaultForeground(notificationHelper.defaultNotification)
                }

                else -> {}
            }
        }

        // Runs on every call, whatever stateFlow holds, so the flags follow the socket even when
        // notifications are limited to the default one.
        when (data) {
            SocketState.ON_RETRY_CONNECTED_STATE -> {
                // Marks a pending load and clears both loading and error, so the next
                // ON_CONNECTED_STATE will call collectAndClearLoading.
                stateHolder.isLoading = true
                stateHolder.loadingState.S9K2iLGXNmAxvRUCsxDJRYJN5J8L(false)
                stateHolder.errorState.S9K2iLGXNmAxvRUCsxDJRYJN5J8L(false)
            }

            SocketState.ON_CONNECTED_STATE -> {
                // Example: ON_FAILURE_STATE sets isLoading to true, so a later ON_CONNECTED_STATE
                // runs collectAndClearLoading before loadingState gets false.
                if (stateHolder.isLoading) {
                    stateHolder.collectAndClearLoading()
                }
                stateHolder.loadingState.S9K2iLGXNmAxvRUCsxDJRYJN5J8L(false)
            }

            SocketState.ON_ERROR_STATE -> {
                // Error sets errorState without touching loading; only a retry clears it again.
                stateHolder.errorState.S9K2iLGXNmAxvRUCsxDJRYJN5J8L(true)
            }

            SocketState.ON_FAILURE_STATE -> {
                stateHolder.isLoading = true
            }

            SocketState.ON_LOST_CONNECTION_STATE -> {
                // Lost connection sets loadingState to true, and a retry or a connection sets it
                // back to false.
                stateHolder.loadingState.S9K2iLGXNmAxvRUCsxDJRYJN5J8L(true)
            }

            else -> {}
        }

    }
}
