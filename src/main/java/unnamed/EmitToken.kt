/*
 * Fetches a token through the loader's provider, cast to FcmTokenProvider, and emits it to the
 * collector.
 */
package unnamed

internal suspend fun CurrencyLoader.emitToken(collector: ValueCollector<Any?>) {
    val channel = provider as FcmTokenProvider
    val value = channel.fetchToken()
    collector.emit(value)
}
