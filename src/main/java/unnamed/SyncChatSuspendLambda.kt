/*
 * Passes repeatInStage a SyncCollector built from scope and repository.
 */
package unnamed

suspend fun syncChat(flow: LifecycleHost, key: LifecycleStage, scope: SyncScope, repository: ViewModelHostFragment) {
    repeatInStage(flow, key, SyncCollector(scope, null, repository))
}
