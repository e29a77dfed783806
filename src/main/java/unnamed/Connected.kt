/*
 * Connection state that carries the open WebSocketSession while connected.
 */
package unnamed

data class Connected(val session: WebSocketSession) : ConnectionState()
