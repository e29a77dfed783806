/*
 * Suspends while the repository is collected through a RepositoryCallLambda wrapping the scope and
 * handler.
 */
package unnamed

internal suspend fun suspendRequestContinuation(coroutineScope: WorkScope, repository: Repository, block: CallHandler) {
    repository.collect(RepositoryCallLambda(27, coroutineScope, block))
}
