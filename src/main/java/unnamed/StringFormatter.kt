package unnamed

/** String-building helpers the compiled code calls in place of inline concatenation. */
object StringFormatter {
    /** [first] followed by [second], e.g. a lock name and its ".lck" suffix. */
    @JvmStatic
    fun concatStrings(first: String, second: String): String = first + second

    /**
     * [first] followed by [second], once [checked] (a value the caller derived, [message] naming the
     * call that made it) is known not to be null: the bet notification's fallback amount and its
     * upper-cased currency code.
     */
    @JvmStatic
    fun concatPair(checked: String?, message: String, first: String, second: String): String {
        checkNotNull(checked) { message }
        return first + second
    }
}
