/*
 * Data-class Event wrapping a SocketConnection, so equality compares that connection.
 */
package unnamed

data class OnConnectionOpened(
    val webSocket: SocketConnection
) : Event()
