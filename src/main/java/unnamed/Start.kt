/*
 * A chat item holding its text, with the next question index fixed at 1.
 */
package unnamed

class Start(override val text: String) : ChatItem() {

    override val nextQuestionIndex = 1

    fun getIndex() = nextQuestionIndex

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Start) return false

        if (text != other.text) return false
        if (nextQuestionIndex != other.nextQuestionIndex) return false

        return true
    }

    /**
     * Because the index is always 1, equal texts mean equal Starts, and the hash is 31 × text hash
     * + 1.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + nextQuestionIndex
        return result
    }

    override fun toString(): String {
        return "Start(text=$text, nextQuestionIndex=$nextQuestionIndex)"
    }
}
