package unnamed

/**
 * One message of the onboarding chat: its [text], the buttons shown under it and the index of the
 * question that follows it. [animated] is set once its typing animation has been played.
 */
abstract class ChatItem {
    abstract val text: String

    /** The buttons shown under the message. */
    open val nextButtons: List<Any?> = emptyList()

    /** The index of the question that follows, or -1 when none does. */
    open val nextQuestionIndex: Int = -1

    /** Whether the robot (not the user) writes this message. */
    open val isBotMessage: Boolean = true

    var animated: Boolean = false

    /** Whether [value] belongs to the same group of messages as this one (same kind of item). */
    open fun isSameGroup(value: ChatItem): Boolean = value::class == this::class
}
