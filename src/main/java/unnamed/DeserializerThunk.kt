package unnamed

import kotlinx.serialization.encoding.Decoder

class DeserializerThunk(
    val decoder: Decoder,
    val deserializer: Deserializer,
    val receiver: Any?,
    val block: Int,
) : LambdaBase(0), () -> Any? {

    // Block 0 decodes only when a non-null mark is present; otherwise it decodes unconditionally.
    override fun invoke(): Any? {
        return when (block) {
            // Any block value other than 0 decodes without reading a null mark first.
            0 -> if (decoder.decodeNotNullMark()) ViewFinder.resolve(decoder as JsonInputDecoder, deserializer) else null
            else -> ViewFinder.resolve(decoder as JsonInputDecoder, deserializer)
        }
    }
}
