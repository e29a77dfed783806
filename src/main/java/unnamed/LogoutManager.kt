package unnamed

/** Ends the user's session: clears the user's data and returns to the start screens. */
interface LogoutManager {
    /** Logs out; [byUser] is true when the user asked for it (not an expired session). */
    fun logout(byUser: Boolean)
}
