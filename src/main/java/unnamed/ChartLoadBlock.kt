/*
 * Wraps the scope and config in a ChartLoadAction and passes it to execute.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun ChartRepository.chartLoadBlock(config: AccountFragment, scope: CoroutineScope) {
    val action = ChartLoadAction(scope, config, 1)
    this.execute(action)
}
