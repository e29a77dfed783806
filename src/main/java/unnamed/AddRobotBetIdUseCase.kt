package unnamed

/**
 * Marks a placed bet as made by the robot (reports its id to the server, keeping it to resend if
 * that fails).
 */
interface AddRobotBetIdUseCase {
    suspend operator fun invoke(betId: Long)

    /** Sends the id once the bet is opened; same as [invoke]. */
    suspend fun sendAfter(betId: Long) = invoke(betId)
}
