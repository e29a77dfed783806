/*
 * Value holder for one instruction step, compared, hashed and printed by all four fields.
 */
package unnamed

public class VpnInstructionItem(
    val text: String,
    val number: Int,
    val imageUrl: String,
    val highlightedText: String
) {
    override fun hashCode(): Int {
        // Mixes fields in the order number, text, imageUrl, highlightedText, multiplying the
        // running total by 31 each time; number 2 gives 62 before text's hash is added.
        var result = number * 31
        result = (result + text.hashCode()) * 31
        result = (result + imageUrl.hashCode()) * 31
        return highlightedText.hashCode() + result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VpnInstructionItem) return false
        if (number != other.number) return false
        if (text != other.text) return false
        if (imageUrl != other.imageUrl) return false
        if (highlightedText != other.highlightedText) return false
        return true
    }

    /**
     * Prints number first, unlike the constructor order.
     */
    override fun toString(): String =
        "VpnInstructionItem(number=" + number + ", text=" + text +
            ", imageUrl=" + imageUrl + ", highlightedText=" + highlightedText + ")"
}
