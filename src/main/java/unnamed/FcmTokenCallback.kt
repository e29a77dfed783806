/*
 * Implements several single-method callback and mapping interfaces in one class, and the kind
 * fixed at construction picks what apply does. Most kinds read a flag, text, status or timestamp
 * off the event, casting it to the type that kind expects, so a wrong event type fails with
 * ClassCastException. Kinds 1 and 2 turn a payload into bytes. The Task continuations return fixed
 * values, and onFailure logs a failed FCM token fetch through SdkLogger.
 */
package unnamed

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.fensanix.sdk.ui.chat.JivoChatFragment

import java.io.ByteArrayOutputStream
import java.io.IOException

class FcmTokenCallback : Continuation<Any?, Any?>, ValueListener, SuccessContinuation<Any?, Any?>,
    OnFailureListener, KeyType, Mapper {
    /**
     * Kinds without their own case, such as 3, 4, 5 or 29, use the else branch, which returns
     * client text.
     */
    val kind: Int

    constructor(i: Int) {
        this.kind = i
    }

    /**
     * Both continuations ignore their input: this one returns the fixed value 403, and the success
     * continuation below returns a completed Task holding null.
     */
    override fun then(task: Task<Any?>): Any? {
        return 403
    }

    override fun then(obj: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(null)
    }

    override fun apply(event: Any?): Any? {
        // Compared against message statuses in kinds 24 and 26.
        val defaultStatus: DefaultStatus = DefaultStatus.DEFAULT
        when (this.kind) {
            1 -> {
                val payload: ReportPayload = event as ReportPayload
                val loaderState: LoaderState = TypeAdapterRegistry.typeAdapters
                val byteArrayOutputStream: ByteArrayOutputStream = ByteArrayOutputStream()
                return try {
                    loaderState.write(payload, byteArrayOutputStream)
                    byteArrayOutputStream.toByteArray()
                } catch (e: IOException) {
                    // On IOException the bytes written so far are returned instead of failing, so
                    // the caller may get a truncated array.
                    byteArrayOutputStream.toByteArray()
                }
            }
            2 -> {
                val message: SerializableMessage = event as StoredMessage
                return try {
                    // The buffer is sized exactly from getSerializedSize, and the check below
                    // throws if writeTo leaves any of it unfilled.
                    val bytes: ByteArray = ByteArray(message.getSerializedSize())
                    val output: ByteArrayOutput = ByteArrayOutput(bytes, bytes.size)
                    message.writeTo(output)
                    if (output.limit - output.position != 0) {
                        throw IllegalStateException("Did not write as much data as expected.")
                    }
                    bytes
                } catch (e: IOException) {
                    // An IOException is rethrown unchecked, with the cause kept.
                    throw RuntimeException(
                        "Serializing " + StoredMessage::class.java.name + " to a byte array threw an IOException (should never happen).",
                        e
                    )
                }
            }
            6 -> return (event as ResultWrapper).unwrap()
            7 -> {
                val status: StatusSnapshot = event as StatusSnapshot
                // True when either the primary or the secondary side is active.
                var bool: Boolean = false
                if (status.isPrimaryActive() || status.isSecondaryActive()) {
                    bool = true
                }
                return bool
            }
            8 -> {
                // Null flags give false; otherwise all three conditions must hold: open, ready and
                // not blocked.
                val flags: ChatFlags? = event as ChatFlags?
                return if (flags != null
                    && flags.isOpen
                    && flags.isReady
                    && !flags.isBlocked
                ) true else false
            }
            9 -> return event as Boolean?
            10 -> return if ((event as SessionHolder).session.getClientId() == null) true else false
            11 -> {
                // True only for non-null flags that are ready, not busy and not blocked.
                val flags: InputFlags? = event as InputFlags?
                return if (flags != null
                    && !flags.isBusy
                    && flags.isReady
                    && !flags.isBlocked
                ) true else false
            }
            12 -> return (event as StateOwner).state.isActive()
            13 -> {
                // Needs all four: not busy, ready, visible and enabled; null gives false.
                val flags: UploadFlags? = event as UploadFlags?
                return if (flags != null
                    && !flags.isBusy
                    && flags.isReady
                    && flags.isVisible
                    && flags.isEnabled
                ) true else false
            }
            14 -> return event as Boolean?
            15 -> return (event as UploadFlags).isReady
            16 -> return (event as UploadFlags).isVisible
            17 -> return if ((event as UploadFlags).isEnabled) true else false
            18 -> return (event as ErrorInfo).code
            19 -> return (event as ErrorInfo).reason
            20 -> return (event as IncomingMessage).isPending()
            21 -> return (event as ClientTextMessage).isPending()
            22 -> {
                val textMessage: ClientTextMessage? = event as ClientTextMessage?
                if (textMessage == null) {
                    throw IllegalArgumentException("There is unhandled type of client text message")
                }
                return textMessage.message.getText()
            }
            23 -> {
                val profile: ClientProfile? = event as ClientProfile?
                if (profile != null) {
                    val value: String? = profile.getTitle()
                    // A missing title becomes an empty string, as does a null profile.
                    val text: String = value ?: ""
                    return text
                }
                return ""
            }
            24 -> {
                val status: MessageStatus? = (event as ChatMessage).getStatus()
                // True for an AcceptedStatus, otherwise only when the status equals
                // DefaultStatus.DEFAULT; a null status gives false.
                return if (status !is AcceptedStatus) status == defaultStatus else true
            }
            25 -> {
                val profile: ClientProfile? = event as ClientProfile?
                if (profile != null) {
                    val value: String? = profile.getSubtitle()
                    val text: String = value ?: ""
                    return text
                }
                return ""
            }
            26 -> {
                val status: MessageStatus? = (event as ChatMessage).getStatus()
                // Same rule as kind 24 but with ReceivedStatus.
                return if (status !is ReceivedStatus) status == defaultStatus else true
            }
            27 -> {
                val id: String = (event as ChatMessage).getId()
                // An id that does not parse as a Long stays 0 and counts as non-negative; for
                // example "-5" gives true and "abc" gives false.
                var j: Long = 0
                try {
                    j = id.toLong()
                } catch (e: NumberFormatException) {
                }
                return j < 0
            }
            28 -> {
                val entry: ChatMessage = event as ChatMessage
                // Message time in seconds; falls back to the current time
                return if (entry is IncomingMessage) entry.message.getTimestamp() else if (entry is ClientTextMessage) entry.message.getTimestamp() else if (entry is ServiceMessage) entry.message.getTimestamp() else if (entry is EventMessage) entry.message.getTimestamp() else System.currentTimeMillis() / 1000
            }
            else -> {
                // Same as kind 22: returns the client text message's text, rejecting null.
                val textMessage: ClientTextMessage? = event as ClientTextMessage?
                if (textMessage == null) {
                    throw IllegalArgumentException("There is unhandled type of client text message")
                }
                return textMessage.message.getText()
            }
        }
    }

    /**
     * Wraps the exception in a new Throwable before logging.
     */
    override fun onFailure(it: Exception) {
        SdkLogger.logError("Fetching FCM registration token failed", Throwable(it))
    }

    override fun onSuccess(obj: Any?) {
        val bool: Boolean? = obj as Boolean?
        val i: Int = JivoChatFragment.UkoVip8GVPQmY2ixpf
    }

}
