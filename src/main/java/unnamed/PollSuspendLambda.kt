/*
 * Repeatedly reads active asset ids, collects a polling flow over the app state with them, then
 * awaits the next poll.
 */
package unnamed

suspend fun pollSuspendLambda(repository: AssetsPoller) {
    while (true) {
        val activeIds = repository.collectActiveAssetIds()
        val assetsFlow = repository.appData.stateFlow

        val loadingFlow = pollFlow(assetsFlow, 8)

        val action = pollAction(activeIds, repository)

        loadingFlow.collectWith(action)
        repository.awaitNextPoll()
    }
}
