/*
 * Suspends until the flow completes, handing each emitted value to a ValueCollector built from
 * this scope, the handler and the target.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.collectAnimation(
  target: ValueTarget,
  handler: ValueHandler,
  flow: Flow<Any?>
) {
  flow.collect(ValueCollector(this, handler, target, 3))
}
