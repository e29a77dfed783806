/*
 * Sealed connection states; only Disconnected carries data: timeToReconnect and seconds, which
 * defaults to zero.
 */
package unnamed

sealed class ConnectionState {

    object Connecting : ConnectionState()

    object Connected : ConnectionState()

    object Disconnecting : ConnectionState()

    object Idle : ConnectionState()

    data class Disconnected(
        val timeToReconnect: Long,
        val seconds: Long = 0L,
    ) : ConnectionState()
}
