package unnamed

/** String comparison helpers the compiled code calls in place of inline comparisons. */
object StringComparisons {
    /** True when both strings are equal ignoring case (both null counts as equal). */
    @JvmStatic
    fun equalsIgnoreCase(first: String?, second: String?): Boolean = first.equals(second, ignoreCase = true)
}
