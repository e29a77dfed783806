package unnamed

/** String-building helpers the compiled code calls in place of inline concatenation. */
object StringFormatter {
    /** [first] followed by [second], e.g. a lock name and its ".lck" suffix. */
    @JvmStatic
    fun concatStrings(first: String, second: String): String = first + second
}
