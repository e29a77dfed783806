/*
 * Casts its argument to a FlowCollector, then has BetSource run a ResumableBranchLambda wrapping
 * it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveStateLambda(
  private val repository: BetViewModel,
  private val scope: BetSource,
) {
  suspend operator fun invoke(result: Any?) {
    val collector = result as FlowCollector<*>
    val block = ResumableBranchLambda(5, collector, repository)
    scope.runBlock(block)
  }
}
