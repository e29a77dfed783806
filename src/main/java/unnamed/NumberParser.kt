package unnamed

/** Amounts shown as text read back as numbers (the trading history's bet amounts). */
object NumberParser {

    /** [text]'s number, group separators and spaces ignored; 0 when it holds none. */
    fun parseDouble(text: String): Double =
        text.filter { it.isDigit() || it == '.' || it == '-' || it == 'E' || it == 'e' }.toDoubleOrNull() ?: 0.0
}
