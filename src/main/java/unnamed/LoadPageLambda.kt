/*
 * Casts its input to a CoroutineScope, then has BetSource run a SinkEventHandler built from it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class LoadPageLambda(
  private val repo: BetSource,
  private val source: BaseHintFragment,
) {
  suspend operator fun invoke(input: Any?) {
    val scope = input as CoroutineScope
    val block = SinkEventHandler(scope, source, 2)
    repo.runBlock(block)
  }
}
