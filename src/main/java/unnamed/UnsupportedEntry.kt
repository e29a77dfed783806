/*
 * Wraps a socket message in a ChatEntry.
 */
package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage

data class UnsupportedEntry(val message: SocketMessage) : ChatEntry()
