/*
 * Wraps the scope and argument in a RepositoryCallLambda with the constant 19 and runs it through
 * flowSource.execute.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DelayedActionLambda2(
    private val flowSource: FlowSource,
    private val argument: PartsFragmentEleven
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        flowSource.execute(RepositoryCallLambda(19, scope, argument))
    }
}
