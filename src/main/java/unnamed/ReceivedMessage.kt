package unnamed

/**
 * Represents a received message.
 */
class ReceivedMessage
	(
	/**
	 * Incoming message ID.
	 */
	val id: Long,
	/**
	 * Incoming message itself.
	 */
	val message: String) : BaseMessage() {
	/**
	 * Incoming message timestamp.
	 */
	val timestamp: Long = System.currentTimeMillis()

	override fun toString(): String = StringBuilder("Received(")
		.append("id=")
		.append(id)
		.append(", ")
		.append("ts=")
		.append(timestamp)
		.append(", ")
		.append("message=")
		.appendCharAndGet(message, ')')
		.toString()

	/**
	 * This class includes the message timestamp in the comparison.
	 */
	override fun equals(other: Any?): Boolean {
		// Two messages with equal id and text differ when created in different milliseconds.
		if (this === other) return true
		if (other !is ReceivedMessage) return false
		if (this.id != other.id) return false
		if (this.timestamp != other.timestamp) return false
		if (this.message != other.message) return false
		return true
	}

	/**
	 * This class includes the message timestamp in the hash code.
	 */
	override fun hashCode(): Int {
		// Folds each 64-bit value into 32 bits, like Long.hashCode, to stay consistent with
		// equals.
		var result = (id xor (id ushr 32)).toInt()
		result = 31 * result + (timestamp xor (timestamp ushr 32)).toInt()
		result = 31 * result + message.hashCode()
		return result
	}
}
