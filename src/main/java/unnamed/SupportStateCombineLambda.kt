package unnamed

/**
 * Joins the unread support messages with whether the support chat is shown; [index] picks the
 * result, as in the first commit's index-dispatched lambdas: 3 gives the unread count to show (0
 * while the chat is hidden), 4 whether the unread badge shows (the chat shown and at least one
 * unread message). [continuation] is unused (the call is not resumed).
 */
class SupportStateCombineLambda(
    private val index: Int,
    @Suppress("unused") private val continuation: Any?,
) : suspend (Int, Boolean) -> Any {

    override suspend fun invoke(unread: Int, chatVisible: Boolean): Any =
        when (index) {
            3 -> if (chatVisible) unread else 0
            4 -> chatVisible && unread > 0
            else -> throw IllegalArgumentException("No support state for index $index")
        }
}
