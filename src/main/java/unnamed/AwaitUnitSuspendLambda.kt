/*
 * Sends a Unit signal into the receiver's channel from a coroutine.
 */
package unnamed

suspend fun SignalSource.awaitUnit() {
    channel.send(Unit)
}
