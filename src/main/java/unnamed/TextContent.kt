package unnamed

/**
 * Wraps a single string as a ContentNode; equality, hashing and the text form all depend only on
 * that string.
 */
class TextContent(val value: String) : ContentNode() {
    override fun toString(): String {
        return "Text(value=$value)"
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is TextContent && value == other.value
    }
}
