/*
 * Sends one Unit signal on the holder's channel, suspending until it is accepted.
 */
package unnamed

internal suspend fun subscriptionContinuation(state: ExperimentsHolder) {
    state.channel.send(Unit)
}
