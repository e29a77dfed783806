/*
 * Suspends until awaitResult returns, then passes its result through unchanged.
 */
package unnamed

suspend fun startRobotCoroutine(): Any? {
    return awaitResult()
}
