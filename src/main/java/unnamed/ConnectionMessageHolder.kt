package unnamed

class ConnectionMessageHolder(
    connection: NameTextAttrChanged,
    messageAdapter: MessageConverter
) : BaseHolder() {

    val connection: NameTextAttrChanged
    val messageAdapter: MessageConverter

    /**
     * Assigned in init from the same-named constructor parameters.
     */
    init {
        this.connection = connection
        this.messageAdapter = messageAdapter
    }
}
