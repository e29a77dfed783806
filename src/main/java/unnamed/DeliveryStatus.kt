/*
 * A fixed set of four singleton states, each with an uppercase label from toString; Failed prints
 * as ERROR rather than its own name.
 */
package unnamed

// Delivery status of a sent message.
sealed class DeliveryStatus {

    object Sending: DeliveryStatus() {
        override fun toString(): String = "SENDING"
    }

    object Sent: DeliveryStatus() {
        override fun toString(): String = "SENT"
    }

    object Delivered: DeliveryStatus() {
        override fun toString(): String = "DELIVERED"
    }

    object Failed: DeliveryStatus() {
        override fun toString(): String = "ERROR"
    }
}
