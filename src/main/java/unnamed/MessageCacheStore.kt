/*
 * Caches socket messages keyed by a number parsed from each message id and publishes them as view
 * state. Each message is stored inside a state update, which then replaces the state's message
 * list with every cached message in ascending key order.
 */
package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage
import java.util.SortedMap
import java.util.TreeMap

class MessageCacheStore(
    schedulers: Schedulers
) : BaseStateRepository<ViewState>(schedulers, "Unsupported", ViewState()), MessageCache {

    // Messages ordered by the numeric key parsed from each message.
    private val messagesCache: SortedMap<Long, SocketMessage> = TreeMap(Comparator<Long> { o1, o2 -> o1.compareTo(o2) })

    override val initialState: StateObservable
        get() = getStateEmitter()

    override fun cacheMessage(message: SocketMessage) {
        updateStateInRepositoryThread {
            withTransform { state ->
                messagesCache[parseMessageKey(message.id).key] = message
                state.withMessages(messagesCache.entries.map { it.value })
            }
        }
    }
}
