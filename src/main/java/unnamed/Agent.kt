/*
 * An agent record: only the id is required; status, name, title, photo and the in-chat online flag
 * have defaults.
 */
package unnamed

data class Agent(
    val id: String,
    val status: SessionStatus = SessionStatus.IdleStatus,
    val name: String = "",
    val title: String = "",
    val photo: String = "",
    val hasOnlineInChat: Boolean = false
)
