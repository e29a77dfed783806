/*
 * Holds one optional pending message, counted as 1 when present, else 0.
 */
package unnamed

import com.fensanix.sdk.model.pojo.message.ClientMessage

internal data class PendingState(val message: ClientMessage? = null) {
    val messageCount get() = if (message != null) 1 else 0
}
