/*
 * Collects the value flow with a ValueCollector built from the scope and this fragment.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun TradingRobotFragment.collectValues(scope: CoroutineScope, flow: ValueFlow) {
  flow.collect(ValueCollector(scope, this, 1))
}
