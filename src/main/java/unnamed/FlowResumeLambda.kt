/*
 * Collects the given flow into a ButtonStateUpdater bound to this scope and fragment.
 */
package unnamed

internal suspend fun WorkScope.FlowResumeLambda(flow: DataFlow, view: AbstractSocialRegisterFragment<*, *>) {
    flow.collect(ButtonStateUpdater(this, view, 0))
}
