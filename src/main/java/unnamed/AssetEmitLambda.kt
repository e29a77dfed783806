/*
 * Suspending extension that emits a single Unit through the receiver's dataStore.
 */
package unnamed

suspend fun NavigateToVerificationWebViewClient.emitAsset() {
   dataStore.emit(Unit)
}
