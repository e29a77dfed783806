package unnamed

/** Ends the user's session: clears the user's data and returns to the start screens. */
interface LogoutManager {
    /** Logs out; [byUser] is true when the user asked for it (not an expired session). */
    fun logout(byUser: Boolean)

    /** Jobs to run at the next logout, in the order added. */
    val updateJob: MutableList<suspend () -> Unit>
}
