package unnamed

/** Ends the user's session: clears the user's data and returns to the start screens. */
interface LogoutManager {
    /** Logs out; [byUser] is true when the user asked for it (not an expired session). */
    fun logout(byUser: Boolean)

    /**
     * Resets the session's state (tokens, user, flows, stored keys) and restarts the app-data
     * updaters, running the queued [updateJob]s first; the startup route calls it before it picks
     * the first screen of a user without a valid session (AppStartupOrchestrator.initialize).
     */
    suspend fun initialize(needDetach: Boolean)

    /** Jobs to run at the next logout, in the order added. */
    val updateJob: MutableList<suspend () -> Unit>
}
