/*
 * Suspend action that runs a store block for the manager on Dispatchers.IO and returns once it
 * completes.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreSaveLambda(private val store: DeepLinkManager) : suspend () -> Unit {
    override suspend fun invoke() = save()

    suspend fun save() {
        withContext(Dispatchers.IO, StoreBlock(store))
    }
}
