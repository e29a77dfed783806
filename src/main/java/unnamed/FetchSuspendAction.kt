/*
 * Starts a repository fetch using a FetchBlock built from the scope and fragment.
 */
package unnamed

suspend fun FetchSuspendAction(scopeIn: kotlinx.coroutines.CoroutineScope, chatFragment: ChatFragment, repository: FetchRepository) {

    repository.fetch(FetchBlock(scopeIn, chatFragment, 1))

}
