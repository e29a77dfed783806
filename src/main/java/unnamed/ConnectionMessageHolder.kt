/*
 * Pairs a NameTextAttrChanged connection with a MessageAdapter in a BaseHolder; both are set once
 * at construction and read-only.
 */
package unnamed

import com.tinder.scarlet.MessageAdapter

class ConnectionMessageHolder(
    connection: NameTextAttrChanged,
    messageAdapter: MessageAdapter<Any>
) : BaseHolder() {

    val connection: NameTextAttrChanged
    val messageAdapter: MessageAdapter<Any>

    init {
        this.connection = connection
        this.messageAdapter = messageAdapter
    }
}
