/*
 * Collects the provider's reporter flow into a transform for owner; if collection ever returns,
 * throws SuspendStateError.
 */
package unnamed

class ThrowingSuspendLambda(private val owner: IndicatorsViewModel) {

    suspend operator fun invoke() {
        owner.robotIndicatorProvider.reporter
            .collect(RequestTransform(owner, 3))
        throw SuspendStateError()
    }
}
