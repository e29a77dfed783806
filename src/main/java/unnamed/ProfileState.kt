package unnamed

/** The support chat profile's state: the client id the chat server gave (empty when none). */
data class ProfileState(val id: String) {
    fun withId(id: String): ProfileState = copy(id = id)
}
