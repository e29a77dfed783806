/*
 * Awaits the host lifecycle owner, then emits Unit through successUrl.
 */
package unnamed

suspend fun lifecycleSuspendLambda(host: VerificationWebView) {
    host.lifecycleOwner.awaitLifecycle()
    host.successUrl.emit(Unit)
}
