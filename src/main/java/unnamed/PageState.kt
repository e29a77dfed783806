package unnamed

/**
 * The chat pages store's state: the pages (the chat's agents: status, title, photo, online flag) in
 * first-seen order, whether the chat has someone online, and the flag a clearing pass sets so the
 * next update drops the states it marked.
 */
data class PageState(
    val pages: List<Agent> = emptyList(),
    val online: Boolean = false,
    val title: Boolean = false
)
