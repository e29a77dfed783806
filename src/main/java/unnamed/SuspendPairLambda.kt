/*
 * A suspending block that is run with a coroutine scope and collects the given flow into a
 * FragmentScopeCollector built with that scope, the fragment and 1.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class SuspendPairLambda(
  private val flow: Flow<*>,
  private val lifecycleOwner: DuoAuthBaseFragment,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    flow.collect(FragmentScopeCollector(scope, lifecycleOwner, 1))
  }
}
