package unnamed

internal object DoubleSerializer : KSerializer<Double> {
    /**
     * The descriptor's serial name must stay unique among primitive descriptors.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Double", SectionType.VARIANT_4)

    override fun deserialize(decoder: Decoder): Double = decoder.decodeDouble()

    override fun serialize(encoder: Encoder, value: Double) = encoder.encodeDouble(value)
}
