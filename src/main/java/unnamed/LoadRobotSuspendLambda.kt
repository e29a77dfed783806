/*
 * Hands the source a ScopedCollector built from this scope and the handler.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadRobot(source: RobotDataSource, handler: RobotLoadHandler)  {
    source.collect(ScopedCollector(this, handler, 1))
}
