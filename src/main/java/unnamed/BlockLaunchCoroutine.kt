/*
 * Passes the host's execute a lambda that runs the task with this receiver scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.blockLaunch(issue: UiTaskHost, block: UiTask) {
    issue.execute { block.run(this@blockLaunch) }
}
