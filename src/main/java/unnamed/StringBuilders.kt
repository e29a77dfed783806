package unnamed

/** String-building helpers the compiled code calls to finish a toString() text. */
object StringBuilders {
    /** Appends [value] and then [suffix] (a closing bracket) to [builder] and returns the text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: Any?): String =
        builder.append(value).append(suffix).toString()
}
