/*
 * Runs the source-to-target update delivery inside runWhileInState for owner and state.
 */
package unnamed

private suspend fun runUpdatesInState(
    owner: StateOwner,
    state: OwnerState,
    source: UpdateSource,
    target: UpdateTarget,
) {
    runWhileInState(owner, state) {
        deliverUpdates(source, target)
    }
}
