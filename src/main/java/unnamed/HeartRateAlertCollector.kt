/*
 * Two suspend handlers: onHeartRate turns a stream of RSI readings into trade-direction signals,
 * and negotiateContent converts a raw byte-channel response body into the requested type.
 * onHeartRate keeps the last reading and its timestamp in the two ResultHolders between calls, so
 * the same holders must be passed on every call. negotiateContent picks the converters whose
 * content type matches the response, then hands the first successful result to the pipeline.
 */
package unnamed

import io.ktor.http.contentType
import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector
import io.ktor.utils.io.ByteReadChannel as ByteReadContent
import io.ktor.client.call.HttpClientCall

class HeartRateAlertCollector {
    suspend fun onHeartRate(
        currentDirection: RsiSignalStrategy,
        collector: FlowCollector<TradeDirection>,
        currentRsi: Pair<Number, Long>,
        previousRsi: ResultHolder<Double?>,
        previousTimestamp: ResultHolder<Long?>,
    ) {
        val rsiValue = currentRsi.first.toDouble()
        val prev = previousRsi.value
        previousRsi.value = rsiValue
        // The first reading only seeds both holders, because no crossing can be detected without a
        // previous value.
        if (prev == null) {
            previousTimestamp.value = currentRsi.second
            return
        }

        val prevTime = previousTimestamp.value ?: 0L
        previousTimestamp.value = currentRsi.second

        // Comparisons are strict: 72.5 then 68 emits PUT_DOWN, but 70.0 then 65 emits nothing.
        if (prev > 70.0 && rsiValue < 70.0) {
            currentDirection.directionBuffer.send(Pair(prev, prevTime))
            collector.emit(TradeDirection.PUT_DOWN)
        } else if (prev < 30.0 && rsiValue > 30.0) {
            currentDirection.directionBuffer.send(Pair(prev, prevTime))
            collector.emit(TradeDirection.CALL_UP)
        }
    }

    suspend fun negotiateContent(
        registrations: ContentNegotiationConfig,
        pipeline: PipelineScope<ResponseContainer, HttpClientCall>,
        container: ResponseContainer,
    ) {
        val type = container.typeInfo
        val body = container.response
        // Only a body that is still a raw channel is converted, and only when the caller asked for
        // some type other than the channel.
        if (body !is ByteReadContent) return
        if (type.type == ByteReadContent::class) return

        val call = pipeline.context
        val requestedContentType = call.response.contentType() ?: return
        val matchingRegistrations = registrations.registrations.filter {
            it.contentType.matches(requestedContentType)
        }
        if (matchingRegistrations.isEmpty()) return

        // First supported charset from the request's Accept-Charset header, best ranked first
        val acceptCharset = parseHeaderValues(call.request.headers.get("Accept-Charset"))
            .sortedByDescending { it.quality }
            .map { it.value }
            .firstNotNullOfOrNull {
                when {
                    it == "*" -> Charsets.UTF_8
                    Charset.isSupported(it) -> Charset.forName(it)
                    else -> null
                }
            } ?: Charsets.UTF_8

        // If every converter returns null, the pipeline is not advanced.
        for (registration in matchingRegistrations) {
            val content = registration.converter.serialize(
                acceptCharset, type, body
            ) ?: continue
            pipeline.proceedWith(ResponseContainer(type, content))
            return
        }
    }
}
