package unnamed

object CharSerializer : KSerializer<Char> {
    /**
     * Serialized as a single-character primitive under the descriptor name "kotlin.Char".
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Char", SectionType.CHAR)
    override fun deserialize(decoder: Decoder) = decoder.decodeChar()
    override fun serialize(encoder: Encoder, value: kotlin.Char) = encoder.encodeChar(value)
}
