package unnamed

/**
 * A string wrapper whose comparison and hashing ignore case differences.
 *
 * The hash code is calculated once, from the lowercase form of the content.
 *
 * @property content The original string content
 */
class CaseInsensitiveString(val content: String) {

    /**
     * Computed once at construction; it stays valid because content is immutable.
     */
    val lowerCaseHash = content.lowercase().hashCode()

    /**
     * Checks if this string equals another object, ignoring case differences.
     *
     * @param other The object to compare with
     * @return true if the objects represent the same string ignoring case, false otherwise
     */
    override fun equals(other: Any?): Boolean {
        // Strings differing only in case are equal here and hash to the same lowercase value, so
        // they collapse to one key in hash maps and sets. A plain String is never equal, so
        // equality is not symmetric with String.
        return other is CaseInsensitiveString && other.content?.equals(content, ignoreCase = true) == true
    }

    /**
     * Returns the hash code of this string, ignoring case differences.
     *
     * @return The hash code based on the lowercase version of the string
     */
    override fun hashCode() = lowerCaseHash

    /**
     * Returns the original string content.
     *
     * @return The original string without modifications
     */
    override fun toString() = content
}
