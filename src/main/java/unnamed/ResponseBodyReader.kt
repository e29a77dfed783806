/*
 * Turns a channel response body into the requested type by branching on the target class and
 * handing the result to create. If the body is not a channel, or the class matches no branch,
 * create is never called. The Content-Length attribute bounds and checks byte array reads.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel as ByteReadContent
import io.ktor.client.call.HttpClientCall

/**
 * Converts a raw response body into the type requested by [container].
 */
internal suspend fun ChatContinuationBase.readResponseBody(container: TypedValue) {
    val type = container.type
    val body = container.value
    if (body !is ByteReadContent) return
    val context = context as HttpClientCall
    val response = context.response()
    val contentLength = response.attributes()["Content-Length"]
    // A missing header becomes Long.MAX_VALUE, which means unbounded and skips the length check. A
    // non-numeric header makes toLong throw.
    val length = contentLength?.toLong() ?: Long.MAX_VALUE
    return when (type.type) {
        Unit::class -> {
            body.discard()
            create(TypedValue(type, Unit))
        }
        Int::class -> {
            // A body that is not integer text makes toInt throw NumberFormatException.
            create(TypedValue(type, body.readRemaining().readText().toInt()))
        }
        PacketInput::class, BytePacket::class -> {
            create(TypedValue(type, body.readRemaining()))
        }
        ByteArray::class -> {
            val packet = (body as LimitedByteReader).readPacket(length)
            // A known Content-Length must match the number of bytes read
            check(length == Long.MAX_VALUE || packet.remaining() == length) {
                "Expected $length, actual ${packet.remaining()}"
            }
            create(TypedValue(type, packet.readBytes()))
        }
        ByteReadContent::class -> {
            val channelKey = response.info().get(ResponseKeys.channelKey)
            val live = CoroutineContextHolder(channelKey)
            // The caller gets the writer's channel at once while the copy runs, and the response
            // is completed only after the whole body is copied.
            val writeJob = launchWriter(response.info(), false) {
                body.copyTo(channel)
                response.complete()
            }
            writeJob.attachLiveness { live.complete() }
            create(TypedValue(type, writeJob.channel))
        }
        HttpBody::class -> {
            // The raw bytes are dropped because the result comes from response.getBody() instead.
            body.discard()
            create(TypedValue(type, response.getBody()))
        }
        else -> {}
    }
}
