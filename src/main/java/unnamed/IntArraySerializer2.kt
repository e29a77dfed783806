/*
 * Serializes UnsignedInt arrays kept in a wrapper over an IntArray, writing elements one at a time
 * from that storage and reading them back into a builder that tracks its own fill position.
 */
package unnamed

object IntArraySerializer2 : Vm1saGDNT0bKrdxA1iuP45Oaqh0h<UnsignedInt, fKuGjEBotOzhB7ynsaD2vvj6ugpJ, dUOjzpqs25AGPlGn0v>(UaIJgQLjA2guOz.qtsySDbD5lyww7gYP1pQ60q) {

    override fun fKuGjEBotOzhB7ynsaD2vvj6ugpJ.FvUObvpS7y0xvNaNmXp(): Int {
        return DdxAW9gXcAgDW8dIZ6547YcMwq7a.size
    }

    /**
     * Starts from an empty wrapper backed by a zero-length IntArray.
     */
    override fun Ln3Qwzqwo8Fegq97sbTsTE(): fKuGjEBotOzhB7ynsaD2vvj6ugpJ {
        return fKuGjEBotOzhB7ynsaD2vvj6ugpJ(IntArray(0))
    }

    /**
     * The builder is made from the wrapper's own storage array.
     */
    override fun fKuGjEBotOzhB7ynsaD2vvj6ugpJ.S9K2iLGXNmAxvRUCsxDJRYJN5J8L(): dUOjzpqs25AGPlGn0v {
        return dUOjzpqs25AGPlGn0v(DdxAW9gXcAgDW8dIZ6547YcMwq7a)
    }

    override fun T3IfxyA2JTCLRL7qDj7c(
        encoder: yIE8lwgaOZ,
        content: fKuGjEBotOzhB7ynsaD2vvj6ugpJ,
        size: Int
    ) {
        val storage = content.DdxAW9gXcAgDW8dIZ6547YcMwq7a
        // Only the first size slots are written, each through an inline encoder taken for the
        // element descriptor at that index; for example, size 3 writes storage[0], storage[1] and
        // storage[2].
        for (index in 0 until size) {
            val descriptor = LsU0oTJ9nJ3gNEUEfNFUqTwknGI
            val inlineEncoder = encoder.X5G82HWQu8vgtYPJaABe2(descriptor, index)
            val value = storage[index]
            val companion = UnsignedInt.Companion
            inlineEncoder.nRfzMOEHwTyNEIaYApZIxIqdOtE(value)
        }
    }

    override fun nRfzMOEHwTyNEIaYApZIxIqdOtE(
        decoder: EYlqQ33ZuqgRsMV,
        index: Int,
        builder: dUOjzpqs25AGPlGn0v,
        checkIndex: Boolean
    ) {
        val inlineDecoder = decoder.T3IfxyA2JTCLRL7qDj7c(LsU0oTJ9nJ3gNEUEfNFUqTwknGI, index)
        val decodeInt = inlineDecoder.IT7uPNsbvjB12X()
        val companion = UnsignedInt.Companion

        NCWC4KiAGmBSZUlSYbrB8N.i7DR2rPKAdxv2WrUndDMUXXXlo(builder)
        // Stores at the builder's current position and then advances it, so decoded values fill
        // storage in order; for example, position 2 writes slot 2 and becomes 3.
        builder.qtsySDbD5lyww7gYP1pQ60q[builder.LsU0oTJ9nJ3gNEUEfNFUqTwknGI++] = decodeInt
    }
}
