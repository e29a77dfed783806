package unnamed

import com.tinder.scarlet.MessageAdapter as MessageConverter

class ConnectionMessageHolder(
    connection: NameTextAttrChanged,
    messageAdapter: MessageConverter<Any>
) : BaseHolder() {

    val connection: NameTextAttrChanged
    val messageAdapter: MessageConverter<Any>

    /**
     * Assigned in init from the same-named constructor parameters.
     */
    init {
        this.connection = connection
        this.messageAdapter = messageAdapter
    }
}
