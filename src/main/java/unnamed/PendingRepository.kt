/*
 * Declares storage for pending client messages, which are read back as a ViewState.
 */
package unnamed

import com.fensanix.sdk.model.pojo.message.ClientMessage

interface PendingRepository {
    fun getMessages(): ViewState

    fun addMessage(message: ClientMessage)

    fun clear()

    fun notifyChanged()
}
