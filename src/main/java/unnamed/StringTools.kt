package unnamed

/** String helpers the request interceptor builds its cookie with. */
object StringTools {
    /** [first] followed by [second]. */
    fun combine(first: String, second: String): String = first + second
}
