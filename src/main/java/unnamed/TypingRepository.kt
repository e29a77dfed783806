package unnamed

/** Who is typing in the support chat (implemented by [InsightCache]). */
interface TypingRepository {
    /** Records that [personId] is typing [insight] (the text typed so far). */
    fun addInsight(personId: Long, insight: String): Any?

    fun updateTyping(personId: Long, text: String) {
        addInsight(personId, text)
    }
}
