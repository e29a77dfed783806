package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.squareup.moshi.Moshi

/**
 * Serializes a copy of the message whose content is the token with the given range replaced by `***`.
 */
class SocketMessageMasker(
    @JvmField val moshi: Moshi
) {

    fun maskRange(message: SocketMessage, token: String, range: IntRange): String {

        val adapter = moshi.adapter(SocketMessage::class.java)

        // Range is inclusive on both ends; for token "abcdef" and 1..3 the result is "a***ef". A
        // range outside the token throws.
        val maskedToken = token.replaceRange(range, "***")

        val json = adapter.toJson(
            message.copy(
                data = maskedToken
            )
        )

        return json
    }
}
