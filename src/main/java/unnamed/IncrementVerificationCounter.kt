/*
 * File-private suspending extension that delegates to the fragment's
 * verificationOpenCounterUseCase.
 */
package unnamed

private suspend fun SettingsFragment2.incrementVerificationCounter() {
    verificationOpenCounterUseCase.incrementOpenCount()
}
