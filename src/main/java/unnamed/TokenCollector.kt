/*
 * Collects the repository's token flow through a FlowOperator and hands each value to a
 * RepositoryCollector.
 */
package unnamed

suspend fun collectTokens(appDataRepository: AppDataRepository) {
    FlowOperator(appDataRepository.tokenFlow, 16).collect(RepositoryCollector(appDataRepository, 1))
}
