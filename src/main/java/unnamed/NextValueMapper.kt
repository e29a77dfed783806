/*
 * Maps a buffer to the value one slot past the holder's position.
 */
package unnamed

class NextValueMapper(
    val holder: BufferHolder
) : (IndicatorBuffer) -> Double {

    override fun invoke(buffer: IndicatorBuffer): Double {
        return buffer.values[holder.position() + 1]
    }

}
