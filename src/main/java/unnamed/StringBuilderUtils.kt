/*
 * Quotes and escapes text for a JSON-style string literal, and joins strings onto a StringBuilder.
 * The init block fills two 93-entry tables indexed by character code. quote looks up each
 * character in REPLACEMENTS and copies unescaped runs in single appends. The other helpers only
 * chain appends.
 */
package unnamed

object StringBuilderUtils {
    /**
     * Escape text by character code below 93; null means the character is copied unchanged.
     */
    val REPLACEMENTS: Array<String?>
    val ESCAPE_CODES: ByteArray

    init {
        ESCAPE_CODES = ByteArray(93)
        REPLACEMENTS = arrayOfNulls(93)
        for (i in 0..31) {
            ESCAPE_CODES[i] = 1
            StringBuilderUtils.REPLACEMENTS[i] =
                "\\u" + StringBuilderUtils.hexDigit(i shr 12) + StringBuilderUtils.hexDigit(i shr 8) +
                        StringBuilderUtils.hexDigit(i shr 4) + StringBuilderUtils.hexDigit(i)
        }
        ESCAPE_CODES[34] = 34.toByte()
        REPLACEMENTS[34] = "\\\""
        ESCAPE_CODES[92] = 92.toByte()
        REPLACEMENTS[92] = "\\\\"
        ESCAPE_CODES[9] = 116.toByte()
        REPLACEMENTS[9] = "\\t"
        ESCAPE_CODES[8] = 98.toByte()
        REPLACEMENTS[8] = "\\b"
        ESCAPE_CODES[10] = 110.toByte()
        REPLACEMENTS[10] = "\\n"
        ESCAPE_CODES[13] = 114.toByte()
        REPLACEMENTS[13] = "\\r"
        ESCAPE_CODES[12] = 102.toByte()
        REPLACEMENTS[12] = "\\f"
    }

    /**
     * Gives the lowercase hex digit of the low four bits, e.g. 26 and 15 is 10, giving 'a' (10 -
     * 10 + 97).
     */
    fun hexDigit(i: Int): Char {
        val digit = i and 15
        return (if (digit < 10) digit + 48 else (digit - 10) + 97).toChar()
    }

    fun quote(value: String, builder: StringBuilder) {
        builder.append('\"')
        var lastPos = 0
        var c: Char
        val length = value.length
        for (index in 0..<length) {
            c = value[index]
            val replacements = StringBuilderUtils.REPLACEMENTS
            // Codes of 93 and above fall outside the table, so they are always copied as they are.
            if (c.code < replacements.size && replacements[c.code] != null) {
                builder.append(value, lastPos, index)
                builder.append(replacements[c.code])
                lastPos = index + 1
            }
        }
        // If nothing was escaped, lastPos stays 0 and the whole value goes in at once; otherwise
        // only the tail after the last escape remains.
        if (lastPos != 0) {
            builder.append(value, lastPos, value.length)
        } else {
            builder.append(value)
        }
        builder.append('\"')
    }

    /** Appends [first] then [second] to [builder] and returns the text (a toString() ending). */
    @JvmStatic
    fun appendTwoAndBuild(builder: StringBuilder, first: String?, second: String?): String =
        builder.append(first).append(second).toString()

    /** Appends [first] then [second] to [builder] and returns the text. */
    @JvmStatic
    fun appendTwoToString(builder: StringBuilder, first: String?, second: String?): String =
        builder.append(first).append(second).toString()

    /** Appends [first] to [third] to [builder] and returns the text (a toString() ending). */
    @JvmStatic
    fun appendThreeToString(builder: StringBuilder, first: String?, second: String?, third: String?): String =
        builder.append(first).append(second).append(third).toString()

    /** Appends the four parts to [builder] in order; the caller goes on building. */
    @JvmStatic
    fun appendFour(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
        builder.append(first).append(second).append(third).append(fourth)
    }
}
