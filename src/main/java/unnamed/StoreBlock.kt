package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Run at logout: the deep link manager stops handling links until it is started again
 * (runWithScope); a link that comes in meanwhile stays pending.
 */
class StoreBlock(private val store: DeepLinkManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.isEnabled.value = false
    }
}
