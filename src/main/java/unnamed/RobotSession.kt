package unnamed

/**
 * One start of the robot (RobotTrading.markRobotStarted adds one to the app's robot sessions each
 * time it starts): the trader's session id at that start, the id its bets carry (null before the
 * run's first bet opened).
 */
data class RobotSession(val sessionId: Long?)
