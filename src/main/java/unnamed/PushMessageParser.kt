/*
 * Turns a Firebase RemoteMessage's data map into a PushMessage by parsing its "u" and
 * "notification" JSON entries with the converter's adapters. It throws IllegalArgumentException
 * when either entry is absent or unparsed, or when "u" lacks a true jivosdk flag.
 */
package unnamed

import com.google.firebase.messaging.RemoteMessage
import com.fensanix.sdk.model.pojo.push.Notification
import com.fensanix.sdk.model.pojo.push.U

import org.json.JSONObject

class PushMessageParser(
    val parser: JsonConverter,
    val handler: PushHandler,
    val schedulers: SchedulerProvider,
    val pushApi: PushApi,
    val profileRepository: ProfileRepository
) {
    fun parse(message: RemoteMessage): PushMessage {
        val u = message.data["u"]?.let { data ->
            val isJivoSdk = JSONObject(data).optBoolean("jivosdk", false)
            // A missing jivosdk key reads as false, so it also throws here.
            if (!isJivoSdk) throw IllegalArgumentException("Field jivosdk has missing")
            parser.adapter(U::class.java).fromJson(data)
        }

        val notification = message.data["notification"]?.let {
            parser.adapter(Notification::class.java).fromJson(it)
        }

        val check = { u == null || notification == null }

        // A null parse result is reported like an absent field, and "u" is named first when both
        // are missing.
        if (check()) throw IllegalArgumentException(
            when {
                u == null -> "There is no \"u\" field in push message"
                notification == null -> "There is no \"notification\" field in push message"
                else -> ""
            }
        )
        return PushMessage(u!!, notification!!)
    }
}
