package unnamed

/**
 * Sets the invoice state to false.
 */
suspend fun TokenUseCoordinator.disableFlag() {
    invoiceState.emit(false)
}
