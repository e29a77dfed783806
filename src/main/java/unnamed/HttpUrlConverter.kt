/*
 * Passes HttpUrl values through unchanged, keyed by their string form.
 */
package unnamed

internal class HttpUrlConverter(callFactory: CallFactory) : ConverterBase<HttpUrl>(callFactory) {
    override fun HttpUrl.toHttpUrl(): HttpUrl = this

    override fun key(data: HttpUrl): String = data.toString()
}
