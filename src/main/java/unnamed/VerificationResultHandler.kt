/*
 * Collects Boolean values and reports each one, first suspending on the delegate's awaitActivation
 * to choose the event.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class VerificationResultHandler(@JvmField val delegate: VerificationReporter) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {

        val verificationResult = delegate.awaitActivation()

        // True maps to VERIFICATION_OUR and false to VERIFICATION_WRONG, with the emitted value
        // passed unchanged.
        if (verificationResult) {
            delegate.reporter.report(ReportEvent.VERIFICATION_OUR, value)
        } else {
            delegate.reporter.report(ReportEvent.VERIFICATION_WRONG, value)
        }

    }

}

/** The verification result handler under the name VerificationReporter collects with. */
internal typealias ActivationEventCollector = VerificationResultHandler
