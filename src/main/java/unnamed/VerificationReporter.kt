/*
 * Waits on repository and activation state, then passes check-in progress updates on to
 * ActivationEventCollector.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi

class VerificationReporter(
    val appDataRepository: TokenUseCoordinator,
    val reporter: ReporterApi,
    val activationStateProviderApi: ActivationStateProvider,
) : ActivationHandler {

    internal suspend fun awaitActivation(): Boolean {
        // The provider must also be an ActivationStateStore, or the cast throws; only the first
        // state value is checked.
        val activated = firstValue((activationStateProviderApi as ActivationStateStore).activationState) !is InactiveState

        return if (!activated) {
            return false
        } else {
            true
        }
    }
    
    override suspend fun run() {
        // Waits for the repository state, then forwards check-in updates to the collector.
        awaitFirst(appDataRepository.invoiceState) { it != null }
        // Runs after invoiceState holds a non-null value, and before collection starts.
        awaitCheckInFinished(appDataRepository.onCheckInProgress)
        val updates = asOperatorFlow(appDataRepository.onCheckInProgress)
        toCollectableFlow(OperatorFlow(updates, 7))
            .collect(ActivationEventCollector(this))
    }
    
    /**
     * Does no work.
     */
    override fun stop() {

    }
}
