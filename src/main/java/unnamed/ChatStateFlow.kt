package unnamed

import kotlinx.coroutines.flow.StateFlow

/** A read-only view of a mutable state: collectors see its values but cannot set them. */
class ChatStateFlow<T>(state: StateFlow<T>) : StateFlow<T> by state

/** The same read-only view under the name the main activity's network watch builds it by. */
typealias ReadOnlyFlow<T> = ChatStateFlow<T>

/** This state's read-only view (RobotTradingStateViewModel hands its popup state out by it). */
fun <T> StateFlow<T>.toChatStateFlow(): ChatStateFlow<T> = ChatStateFlow(this)
