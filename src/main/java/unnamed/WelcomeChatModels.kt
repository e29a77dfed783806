package unnamed

import android.content.Context

/** The welcome chat's screen: its messages, in order, and the buttons under the last one. */
data class OnboardingState(
    val items: List<ChatItem>,
    val nextButtons: List<Any?> = emptyList(),
) : ScreenState {
    companion object {
        /** The onboarding screens' state before anything is shown: no messages, no buttons. */
        @JvmField
        val DEFAULT = OnboardingState(emptyList())
    }
}

/** A robot's question in the chat script; [nextQuestionIndex] points at what follows it. */
class QuestionStep(
    override val text: String,
    override val nextButtons: List<Any?> = emptyList(),
    override val nextQuestionIndex: Int = -1,
) : ChatItem()

/**
 * The answers the user may pick, under the question [text]. Excluding one adds a new, shorter
 * group; picking one sets [selectedQuestion] and deactivates the group.
 */
class ChatQuestionGroup(
    override val text: String,
    override val nextButtons: List<Any?>,
    val questions: List<ChatItem>,
) : ChatItem() {
    var selectedQuestion: ChatItem? = null
}

/** The chat's script: every message the robot may show, by index. */
class MessageDataProvider(val messages: List<ChatItem>)

/** What the welcome chat's screen asks of its view model. */
interface OnboardingActions

/**
 * The class the chat's actions stand on in the first commit (MarkAsAnimated called its constructor),
 * under the name its Java action ShowNextGroup gives it.
 */
abstract class ContextSource : OnboardingActions

/** The chat's commands without arguments. */
enum class OnboardingCommands : OnboardingActions {
    /** Starts the chat: the greeting, then the first questions. */
    LOAD_INITIAL_STATE,

    /** The user has an account: back to login. */
    RETURN_TO_LOGIN,
}

/** The user went on from the current question group; the next questions follow. */
data class SelectOptionAction(val context: Context) : OnboardingActions

/** The continue button: the last answer is taken back and the next questions shown. */
data class ContinueAction(val showButton: Boolean) : OnboardingActions

/** The answer at selectedIndex is struck out of the last group and the rest shown as the next group. */
typealias ExcludeOptionAction = ShowNextGroup

/** [message] is shown again, no longer active. */
data class ResetQuestionsAction(val message: ChatItem) : OnboardingActions

/** The answer at [index] of the last group is picked. */
data class SelectAnswerAction(val context: Context, val index: Int) : OnboardingActions

/** Properties of a chat question event: the page (with the step) and the English question. */
data class OnboardingQuestionEvent(val pageName: String, val question: String?)

/** Properties of a chat answer event: the English answer picked. */
data class ChatGroupEvent(val question: String)

/** Properties of the chat's start event: the greeting and the answer button. */
data class ChatStartPayload(val message: String, val response: String)
