package unnamed

/**
 * Suspends until the channel accepts the value.
 */
suspend fun TokenUseCoordinator.disableFlag() {
    invoiceState.send(false)
}
