/*
 * Serializer for UnsignedByte under the descriptor name kotlin.UByte: decoding reads through the
 * inline decoder for that descriptor and wraps the result, while encoding unwraps value and writes
 * it inline.
 */
package unnamed

object kQqCaOzHuRzKNzjyhOFKz1Idu5U : ITJdOcxLoSFMiNT<UnsignedByte> {
    val descriptor: MaJ8Jb9gQOt = BetEventSender.createDescriptor("kotlin.UByte", UnsignedKind)

    override fun LsU0oTJ9nJ3gNEUEfNFUqTwknGI(): YshJwQXhtxJajlxFO1G = descriptor

    override fun i7DR2rPKAdxv2WrUndDMUXXXlo(decoder: MwiEWoeHpcueO9nbheYqhw): UnsignedByte = decoder.NvH1zQdC8t(descriptor).sQmmlMoYaY65oJQ4zcLTCu().let(::UnsignedByte)

    override fun qWAqGE7sU471bnrXFCCar4jD3G2k(encoder: z24v18OUS8rBZkeShaD5, value: UnsignedByte) = encoder.TBw7jaGUlULyVhBj6bqo(descriptor).wBSkSKJNdwB9sc2gh9ycUXpbNGNg(value.value)
}
