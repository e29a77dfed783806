/*
 * Sends a single Unit signal through the presenter's channel.
 */
package unnamed

suspend fun CreateAccountPresenter.emitUnit() {
    channel.send(Unit)
}
