package unnamed

/** One person typing in the support chat: who ([personId]), when last seen typing ([timestamp], epoch ms) and the text typed so far ([insight]). */
data class Insight(
    val personId: Long,
    val timestamp: Long,
    val insight: String,
)
