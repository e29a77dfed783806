/*
 * Collects the flow and calls subscriptionBlock with the request on each emission.
 */
package unnamed

private suspend fun SubscriptionFlow.subscriptionSuspendAction(
    request: OnboardingRequest
) {
    collect {
        subscriptionBlock(request)
    }
}
