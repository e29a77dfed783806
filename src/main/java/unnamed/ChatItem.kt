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

    /** Whether the message still takes the user's input (a question not answered yet). */
    var isActive: Boolean = true

    /** [nextQuestionIndex] as the chat view model reads it: null when no question follows. */
    val questionIndex: Int? get() = nextQuestionIndex.takeIf { it >= 0 }

    /** Whether [value] belongs to the same group of messages as this one (same kind of item). */
    open fun isSameGroup(value: ChatItem): Boolean = value::class == this::class
}
