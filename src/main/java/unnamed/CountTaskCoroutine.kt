/*
 * Builds a task with countTask, passing null as its second argument, then hands that task to
 * reloadCurrentUrl.
 */
package unnamed

suspend fun countTaskCoroutine(
    stateOwner: StateOwner, state: State,
    repository: Repository, fragment: ProfileEditFragment
) {
    val task = countTask(repository, null, fragment)
    reloadCurrentUrl(stateOwner, state, task)
}
