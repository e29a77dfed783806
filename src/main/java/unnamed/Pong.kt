/*
 * Socket message that pairs an id and text with a creation timestamp.
 */
package unnamed

@Suppress("DataClassPrivateConstructor")
data class Pong private constructor(val id: Long, val ts: Long, val message: String) : SocketMessage() {
    /**
     * Sets ts from System.currentTimeMillis, in epoch milliseconds, when the message is built.
     */
    constructor(id: Long, message: String) : this(id, System.currentTimeMillis(), message)

    override fun toString(): String {
        return "Pong(id=$id, ts=$ts, message=$message)"
    }
}
