/*
 * Passes one sync item to the repository's dataSyncManager to update.
 */
package unnamed

suspend fun Repository.collectItem(it: SyncItem) {
    dataSyncManager.updateItem(it)
}
