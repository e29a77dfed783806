/*
 * Suspends while the repository's data sync manager refreshes for the given lifecycle event.
 */
package unnamed

suspend fun simpleFlowCoroutine(
    repository: Repository,
    event: LifecycleEvent2,
) {
    val dataSyncManager: DataSyncManager = repository.dataSyncManager
    dataSyncManager.refresh(event)
}
