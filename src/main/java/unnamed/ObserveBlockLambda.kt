/*
 * Hands the runner a block that forwards its argument, with the given scope, to the fragment.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ObserveBlockLambda(
    private val runner: BlockRunner,
    private val fragment: PartsFragmentTwenty,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runner.runBlock { fragment.runBlock(scope, it) }
    }
}
