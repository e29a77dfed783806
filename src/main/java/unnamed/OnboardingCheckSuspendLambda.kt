/*
 * Builds a suspend lambda that collects the owner's state events.
 */
package unnamed

fun onboardingCheckSuspendLambda(owner: OnboardingCheckOwner): suspend () -> Unit = {
    owner.state.events.collect(EventCollector(owner, 1))
}
