package unnamed

/** The support chat's own client: its id, as stored in [ChatStorage]. */
class ProfileRepository(private val storage: ChatStorage) {

    /** The client id, empty before the server has given one. */
    fun getId(): String = storage.getClientId()

    fun setId(id: String) = storage.saveId(id)

    /** Whether [id] is this client's id (a message or push from or for this client). */
    fun hasId(id: String?): Boolean = !id.isNullOrEmpty() && id == getId()
}
