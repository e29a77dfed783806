package unnamed

import androidx.lifecycle.LiveData

/** The typing store as the SDK's dependencies and chat data source name it. */
typealias InsightStore = TypingRepository

/** Who is typing in the support chat (implemented by [InsightCache]). */
interface TypingRepository {
    /** Records that [personId] is typing [insight] (the text typed so far). */
    fun addInsight(personId: Long, insight: String): Any?

    fun updateTyping(personId: Long, text: String) {
        addInsight(personId, text)
    }

    /** Nobody is typing any more (a new chat session). */
    fun clear(): Any?

    /** [personId] stopped typing (e.g. their message arrived). */
    fun removeEntry(personId: Long): Any?

    /** Who is typing, as it changes. */
    fun initialState(): LiveData<TypingState>
}
