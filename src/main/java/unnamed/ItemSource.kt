package unnamed

/**
 * The support chat's profile store as its users see it: the id of the chat's client ([id]; empty
 * when none), whether it is a given one, setting and clearing it, and the state as live data.
 */
interface ItemSource {
    val id: String
    val item: MainThreadStateLiveData<*>

    fun hasId(id: String): Boolean
    fun setId(id: String)
    fun clear()
}
