/*
 * Observes the app data repository's updates with a SuspendBlock collector built over the same
 * repository.
 */
package unnamed

class PendingSuspendLambda(
    val repository: NoFtdExperimentsStarter
) {
    // Observing never completes normally
    suspend fun invoke(): Nothing {
        val updates = repository.appDataRepository.updates
        val collector = SuspendBlock(repository, 1)
        updates.observe(collector)
    }
}
