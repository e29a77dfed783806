/*
 * Suspending extension returning whatever the inner loadIdentify() call returns.
 */
package unnamed

suspend fun AnalyticsRepository.loadIdentify() = loadIdentify()
