package unnamed

/**
 * The stdlib's platform random (kotlin's AbstractPlatformRandom is internal): a kotlin Random whose
 * numbers come from the java.util.Random that getRandom() gives.
 */
abstract class RandomProvider : kotlin.random.Random() {
    abstract fun getRandom(): java.util.Random

    /** The upper [bitCount] bits of the next int (0 bits gives 0). */
    override fun nextBits(bitCount: Int): Int =
        getRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = getRandom().nextInt()

    override fun nextInt(until: Int): Int = getRandom().nextInt(until)

    override fun nextLong(): Long = getRandom().nextLong()

    override fun nextBoolean(): Boolean = getRandom().nextBoolean()

    override fun nextDouble(): Double = getRandom().nextDouble()

    override fun nextFloat(): Float = getRandom().nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray = array.also { getRandom().nextBytes(it) }
}

/** One java.util.Random per thread, made on the thread's first read. */
class RandomThreadLocal : ThreadLocal<java.util.Random>() {
    override fun initialValue(): java.util.Random = java.util.Random()
}
