package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The scope argument is ignored; the block takes no parameters.
 */
class SuspendBlockRunner2(val owner: BlockOwner) : suspend (CoroutineScope) -> Any? {

    // Runs the suspend block held by the owner's config and returns its result
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return owner.config.block()
    }
}
