/*
 * Suspends only as long as the ActivationHandler's awaitReady does.
 */
package unnamed

internal suspend fun ActivationHandler.readyDelay() {
    awaitReady()
}
