package unnamed

class MessageConverterImpl(
    private val type: Int
) : MessageConverter {

    /**
     * Type 0 means bytes and any other value means text. A data type that does not match throws
     * ClassCastException.
     */
    override fun toMessage(data: Any): ContentNode = when (type) {
        0 -> ByteArrayWrapper(data as ByteArray)
        else -> TextContent(data as String)
    }

    override fun fromMessage(message: ContentNode): Any = when (type) {
        // A message of the wrong kind throws IllegalArgumentException.
        0 -> (message as? ByteArrayWrapper)?.bytes
            ?: throw IllegalArgumentException("This Message Adapter only supports bytes Messages")
        else -> (message as? TextContent)?.value
            ?: throw IllegalArgumentException("This Message Adapter only supports text Messages")
    }
}
