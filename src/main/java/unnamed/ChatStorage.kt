package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The chat SDK's storage, as its network module and view models name it. */
typealias Storage = ChatStorage

/** A stored flag read as a boolean: true only for "true" (any case); empty or anything else is false. */
fun String?.toBooleanSafe(): Boolean = this.toBoolean()

/**
 * What the support chat keeps between app starts (a SharedPreferences file): the client and
 * device ids, the push token, the hash of the user token, the last read message and the session.
 */
class ChatStorage(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    private fun string(key: String): String = prefs.getString(key, "") ?: ""
    private fun put(key: String, value: String) = prefs.edit().putString(key, value).apply()
    private fun put(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    /** The id the chat server gave this client. */
    fun getClientId(): String = string(KEY_CLIENT_ID)
    fun setClientId(id: String) = put(KEY_CLIENT_ID, id)
    fun saveId(id: String) = setClientId(id)

    /** The user of the chat: the client id. */
    fun getUserId(): String = getClientId()

    fun getDeviceId(): String = string(KEY_DEVICE_ID)
    fun setDeviceId(id: String) = put(KEY_DEVICE_ID, id)

    fun getPushToken(): String = string(KEY_PUSH_TOKEN)
    fun savePushToken(token: String) = put(KEY_PUSH_TOKEN, token)

    fun getUserTokenHash(): String = string(KEY_USER_TOKEN_HASH)
    fun setUserTokenHash(hash: String) = put(KEY_USER_TOKEN_HASH, hash)

    /** The id of the last message the user has read, 0 when none. */
    fun getLastReadId(): Long = prefs.getLong(KEY_LAST_READ_ID, 0L)
    fun setLastReadId(id: Long) = put(KEY_LAST_READ_ID, id)

    /** "true" when the server has blocked this client. */
    fun sanctionedFlag(): String = string(KEY_SANCTIONED)
    fun setSanctionedFlag(value: String) = put(KEY_SANCTIONED, value)

    /** When the current session expires, in epoch milliseconds. */
    fun getExpiryTime(): Long = prefs.getLong(KEY_EXPIRY_TIME, 0L)
    fun setExpiryTime(time: Long) = put(KEY_EXPIRY_TIME, time)

    fun getHistoryId(): String = string(KEY_HISTORY_ID)
    fun setHistoryId(id: String) = put(KEY_HISTORY_ID, id)

    fun getLastSyncTime(): Long = prefs.getLong(KEY_LAST_SYNC_TIME, 0L)
    fun setLastSyncTime(time: Long) = put(KEY_LAST_SYNC_TIME, time)

    fun getSessionPath(): String = string(KEY_SESSION_PATH)
    fun setSessionPath(path: String) = put(KEY_SESSION_PATH, path)

    private companion object {
        const val FILE_NAME = "support_chat_storage"
        const val KEY_CLIENT_ID = "client_id"
        const val KEY_DEVICE_ID = "device_id"
        const val KEY_PUSH_TOKEN = "push_token"
        const val KEY_USER_TOKEN_HASH = "user_token_hash"
        const val KEY_LAST_READ_ID = "last_read_id"
        const val KEY_SANCTIONED = "sanctioned"
        const val KEY_EXPIRY_TIME = "expiry_time"
        const val KEY_HISTORY_ID = "history_id"
        const val KEY_LAST_SYNC_TIME = "last_sync_time"
        const val KEY_SESSION_PATH = "session_path"
    }
}
