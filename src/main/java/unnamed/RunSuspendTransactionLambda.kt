/*
 * Collects recordRepository through a BlockContinuation that carries 11, the caller's coroutine
 * scope and userRepository.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RunSuspendTransactionLambda(
    val recordRepository: EventStream,
    val userRepository: LayoutViewBinding
)
{
     suspend fun invoke(scope: CoroutineScope) {
        val block = BlockContinuation(11, scope, userRepository)
        recordRepository.collectWith(block)
    }
}
