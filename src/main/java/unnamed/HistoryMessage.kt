/*
 * Holds a message whose timestamp and sortKey are parsed from its id on construction;
 * fromSocketMessage maps null fields to empty strings and marks the message Sent.
 */
package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage

data class HistoryMessage(
    val id: String,
    val type: String,
    val from: String,
    val data: String,
    val status: DeliveryStatus,
) {
    val timestamp: Long
    val sortKey: Long

    /**
     * Both values come from a single parse of id, which also runs on the empty id that
     * fromSocketMessage substitutes for a null one.
     */
    init {
        val majorMinor = id.parseMajorMinor()
        timestamp = majorMinor.first.toLong()
        sortKey = majorMinor.second.toLong()
    }

    companion object {
        fun fromSocketMessage(message: SocketMessage): HistoryMessage {
            return HistoryMessage(
                id = message.id ?: "",
                type = message.type,
                from = message.from ?: "",
                data = message.data ?: "",
                status = DeliveryStatus.Sent,
            )
        }
    }

    override fun toString(): String {
        return "HistoryMessage{$timestamp-\"$data\"}"
    }
}
