/*
 * Builds a task with loadTask for the given BaseWebFragment, passing null second, then hands it to
 * reloadCurrentUrl.
 */
package unnamed

suspend fun loadTaskCoroutine(
    stateOwner: StateOwner, state: State,
    repository: Repository, fragment: BaseWebFragment
) {
    val task = loadTask(repository, null, fragment)
    reloadCurrentUrl(stateOwner, state, task)
}
