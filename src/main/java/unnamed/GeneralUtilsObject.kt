package unnamed

/** String building helpers the data-binding mappers, view-type checks and toString methods call. */
object GeneralUtils {

    /** [prefix] followed by the string form of [value]. */
    @JvmStatic
    fun concatObject(prefix: String, value: Any?): String = prefix + value

    /** [prefix] followed by [suffix]. */
    @JvmStatic
    fun concatStrings(prefix: String?, suffix: String?): String = prefix + suffix

    /** [prefix] followed by the decimal form of [value]. */
    @JvmStatic
    fun concatInt(prefix: String, value: Int): String = prefix + value

    /** The five parts one after another: label, value, label, value, label. */
    @JvmStatic
    fun buildInterleaved(first: String, second: Any?, third: String, fourth: Any?, fifth: String): String =
        StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

    @JvmStatic
    fun lerpScaled(
        target: Float,
        current: Float,
        minRatio: Float,
        offset: Float
    ): Float {
        // With target 10, current 4, minRatio 0.5 and offset 1, the result is 4.
        return (target - current) * minRatio + offset
    }
}
