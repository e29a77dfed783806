package unnamed

/**
 * Returns a block that emits a retry signal on [AccountVerificationViewModel.retryFlow].
 */
fun AccountVerificationViewModel.retrySignal(): suspend () -> Unit = {
    retryFlow.emit(Unit)
}
