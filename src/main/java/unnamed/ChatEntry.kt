package unnamed

/** One row of the support chat's list: a message, a contact form, or an unsupported message. */
abstract class ChatEntry

/** The chat list's row base, under the name the contact form row uses. */
typealias BaseEntry = ChatEntry

/** Where a message stands in a run of messages from the same sender (it picks the bubble's corners). */
enum class MessagePosition { SINGLE, FIRST, MIDDLE, LAST }

/** A chat row that shows one message, at [position] in its sender's run. */
abstract class ChatListEntry : ChatEntry() {
    abstract val position: MessagePosition
}

/** The message row base, under the name the sending-message row uses. */
typealias MessageListEntry = ChatListEntry

/** A chat row that shows one message the client sent (its position read through [getPosition]). */
abstract class MessageEntry : ChatEntry() {
    abstract fun getPosition(): MessagePosition
}
