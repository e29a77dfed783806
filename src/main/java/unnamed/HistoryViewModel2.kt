package unnamed

import android.text.TextUtils
import android.webkit.MimeTypeMap
import java.util.TreeMap

class HistoryViewModel2 constructor(
        schedulers: SchedulerProvider,
        private val storage: ChatStorage,
        private val profileRepository: ProfileRepository
) : BaseStateStore<HistoryState>(
        schedulers,
        TAG,
        HistoryState(
                lastReadId = storage.getLastReadId()
        )
), MessageActions {

    companion object {
        private const val TAG = "History"

        private fun compareIds(l: Long, r: Long) = compareIdsUnboxed(l, r)
        private inline fun compareIdsUnboxed(l: Long, r: Long) = l.compareTo(r)
    }

    private val messagesCache = TreeMap<Long, HistoryMessage>(::compareIds)

    override fun removeMessage(msgId: String) {
        updateStateInRepositoryThread {
            val (id, sub) = msgId.decodeMajor()
            // An acknowledgement for a message the cache never held is dropped without changing
            // state.
            guard { messagesCache[id] != null }
            reduce {
                val messages = ArrayList<HistoryMessage>(it.messages.size)
                for (orig in it.messages) {
                    // The acknowledged message and every earlier sent one become delivered
                    val msg =
                            when {
                                orig.timestamp == id -> {
                                    orig.copy(
                                            messageId = msgId,
                                            status = DeliveryStatus.Delivered
                                    ).also {
                                        // The cache is keyed by timestamp, so updating it here
                                        // keeps later rebuilds from the cache consistent with the
                                        // new list.
                                        messagesCache[it.timestamp] = it
                                    }
                                }

                                // Only Sent messages are promoted, so messages already in another
                                // status keep it even when they precede the acknowledged id.
                                orig.status == DeliveryStatus.Sent && orig.timestamp <= id -> {
                                    orig.copy(status = DeliveryStatus.Delivered).also {
                                        messagesCache[it.timestamp] = it
                                    }
                                }

                                else -> orig
                            }
                    messages += msg
                }
                it.copy(
                        messages = messages
                )
            }
        }
    }

    override fun addMessage(message: HistoryMessage) {
        updateStateInRepositoryThread {
            reduce {
                val timestamp = message.timestamp
                val text = message.text
                val newMessage = message.run {
                    // Only plain-text messages whose text matches the image pattern are rewritten;
                    // their text becomes the matched url and their type the mime type guessed from
                    // its extension.
                    if (type != "text/plain") return@run this
                    val matcher = ChatPatterns.imagePattern.matcher(text)
                    if (!matcher.find()) return@run this
                    val match = matcher.toMatchResult()
                    val name = match.group(1)
                    val url = match.group(2) ?: ""
                    if (!TextUtils.isEmpty(url)) {
                        val ext = MimeTypeMap.getFileExtensionFromUrl(url)
                        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)

                        // If no mime type is found for the extension, the message is kept
                        // unchanged.
                        if (mime != null && !TextUtils.isEmpty(mime))
                            copy(type = mime, text = url)
                        else this
                    } else {
                        this
                    }
                }
                // A new message with the same timestamp replaces the cached one, and the list is
                // rebuilt in ascending timestamp order from the TreeMap.
                messagesCache[timestamp] = newMessage
                val messagesList = ArrayList<HistoryMessage>(messagesCache.values)
                it.copy(messages = messagesList)
            }
            perform {
                val online = profileRepository.hasId(message.sender)
                if (online) markAsRead(message.timestamp)
            }
        }
    }

    override fun markAsRead(msgId: Long) {
        updateStateInRepositoryThread {
            // lastReadId only moves forward; a stale or repeated id leaves the state and storage
            // untouched.
            guard { it.lastReadId < msgId }
            reduce {
                setUnread(false)
                storage.setLastReadId(msgId)
                it.copy(
                        hasUnread = false,
                        lastReadId = msgId
                )
            }
        }
    }

    override fun setHasUnread(hasUnread: Boolean) {
        updateStateInRepositoryThread {
            guard { it.hasUnread != hasUnread }
            reduce {
                setUnread(hasUnread)
                it.copy(
                        hasUnread = hasUnread
                )
            }
        }
    }

    override fun hasMessage(msgId: Long): Boolean {
        if (messagesCache.isNotEmpty()) {
            val first = messagesCache.firstKey()
            // Ids at or below the oldest cached key count as absent, so only ids newer than the
            // oldest loaded message report true, and an empty cache reports true for any id.
            if (first >= msgId) return false
        }
        return true
    }

    override fun clear() {
        updateStateInDispatchingThread {
            reduce {
                // The reset state does not keep the stored lastReadId.
                HistoryState()
            }
            perform {
                messagesCache.clear()
            }
        }
    }

    override fun getState(): HistoryState {
        return currentState()
    }

    override fun getStateLiveData(): MainThreadStateLiveData {
        return currentStateLiveData()
    }
}
