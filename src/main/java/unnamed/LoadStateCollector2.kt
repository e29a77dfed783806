/*
 * Suspends while a new PreferencesCollector collects preferences, until the flow completes or is
 * cancelled.
 */
package unnamed

suspend fun LoadStateViewModel.collectLoadState() {
    this.preferences.collect(PreferencesCollector(null))
}
