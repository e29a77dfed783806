/*
 * Suspends until the delegate's httpService gives its awaited result, and returns that result.
 */
package unnamed

suspend fun ConversionStore.load() =
    this.delegate.httpService.awaitResult()
