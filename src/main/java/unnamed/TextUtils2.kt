package unnamed

/** Small string and null-check helpers shared by generated toString/hashCode code. */
object TextUtils2 {

    /** [prefix] followed by [value]. */
    @JvmStatic
    fun concatTwo(prefix: String, value: Any?): String = prefix + value

    /** A builder holding [prefix], [value] and [suffix], for more appends. */
    @JvmStatic
    fun concatTwo(prefix: String, value: Any?, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    /** Appends [value] and [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun appendTwoAndBuild(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendIntToString(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun concat(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** Throws a NullPointerException when [value] is null. */
    @JvmStatic
    fun checkIsNull(value: Any?) {
        if (value == null) throw NullPointerException()
    }

    /** [value]'s hash times [multiplier], plus [hash]. */
    @JvmStatic
    fun hashCombine(value: Any?, hash: Int, multiplier: Int): Int =
        (value?.hashCode() ?: 0) * multiplier + hash
}
