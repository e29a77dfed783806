/*
 * Drives an onboarding chat whose state is a list of chat items held in a StateFlow, seeded with
 * the first QuestionStep from the message provider. onAction is the single entry point: it
 * rewrites the item list, appends follow-up messages or next buttons, launches jobs on scope, and
 * calls the router. Answer texts are mapped back to English through resolveLocalizedText so
 * analytics events carry the same wording whatever the device locale. The question-group step is
 * derived from how many options a group still holds.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import com.api.feature.analytics.reporters.ReporterApi
import java.lang.reflect.Field
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive

class OnboardingChatViewModel(
    val messageDataProvider: MessageDataProvider,
    val callback: OnboardingRouter,
    val welcomeChatPassedUseCaseApi: WelcomeChatPassedUseCaseApi,
    val reporter: ReporterApi,
    val enResources: Resources
) : ViewModelBase() {

    /**
     * Built during construction, so the provider must already hold at least one QuestionStep,
     * otherwise first() throws and the view model cannot be created.
     */
    val chatStateSink: MutableStateFlow<OnboardingState> = MutableStateFlow(
        OnboardingState(
            items = listOf(findFirstQuestionStep())
        )
    )

    val chatState: StateFlow<OnboardingState> = chatStateSink.asStateFlow()

    fun findFirstQuestionStep(): QuestionStep {
        return messageDataProvider.messages.filterIsInstance<QuestionStep>().first()
    }

    fun onAction(action: OnboardingActions) {
        when (action) {
            OnboardingCommands.LOAD_INITIAL_STATE -> CoroutineLauncher.launch(
                scope = scope,
                job = LoadInitialStateJob(this)
            )
            OnboardingCommands.RETURN_TO_LOGIN -> {
                showContinueButton(false)
                CoroutineLauncher.launch(scope, ReturnToLoginJob(this@OnboardingChatViewModel))
                callback.openLogin()
            }
            is SelectOptionAction -> {
                // Selection tracking only runs when the last item is a question group;
                // AppendQuestionsJob and the router call below run either way.
                val group = chatState.value.items.last() as? ChatQuestionGroup
                group?.let {
                    // The item just before the last one; this needs at least two items whenever
                    // the last is a group.
                    val next = chatState.value.items[chatState.value.items.lastIndex - 1]
                    // A group that still has all three options and no selection is reported as
                    // step "None" with the preceding item's text. Otherwise the label comes from
                    // the selected group, or from the previous item if that is a group. If neither
                    // applies, no event is sent.
                    val (step, question) = if (it.selectedQuestion == null && it.questions.size == 3) {
                        "None" to resolveLocalizedText(action.context, next.text)
                    } else {
                        if (it.selectedQuestion != null) {
                            getStepLabel(it) to it.selectedQuestion?.text?.let { text ->
                                resolveLocalizedText(action.context, text)
                            }
                        } else if (next is ChatQuestionGroup) {
                            getStepLabel(next) to next.selectedQuestion?.text?.let { text ->
                                resolveLocalizedText(action.context, text)
                            }
                        } else {
                            return@let
                        }
                    }
                    reporter.track(
                        event = AnalyticsEvent.ACCOUNT_CREATE,
                        eventProps = OnboardingQuestionEvent(
                            pageName = "Onboarding - Question - $step",
                            question = question
                        )
                    )
                }

                CoroutineLauncher.launch(scope, AppendQuestionsJob(this))
                callback.onQuestionsAppended()
            }
            is ContinueAction -> {
                if (action.showButton) {
                    showContinueButton(true)
                }

                // Order matters: removeLastAnswer may append a message, and showNextQuestions then
                // reads the buttons of that new last item and replaces the empty button list it
                // set.
                removeLastAnswer()
                showNextQuestions()
            }
            is ExcludeOptionAction -> {
                val group = chatState.value.items.last() as? ChatQuestionGroup
                group?.let {
                    // Drops the excluded option and appends a new group rather than replacing the
                    // old one. For example, three options with selectedIndex 1 leave two, so the
                    // new group counts as "Second". An out-of-range index removes nothing, and a
                    // single-option group produces no new item.
                    val questions = it.questions.filterIndexed { index, _ -> index != action.selectedIndex }

                    if (questions.isNotEmpty()) {
                        val items = chatState.value.items.toMutableList()
                        items.add(ChatQuestionGroup(it.text, it.nextButtons, questions))
                        chatStateSink.value = chatState.value.copy(items = items)
                    }
                }
            }
            is ResetQuestionsAction -> {
                replaceItem(action.message)
            }
            is MarkAsAnimated -> action.msg.animated = true
            is SelectAnswerAction -> {
                val group = chatState.value.items.last() as? ChatQuestionGroup
                group?.let {
                    // The group object is changed in place and written back at its own index; a
                    // new list is still built so a fresh state value is assigned.
                    val questions = it.questions.toMutableList()
                    val targetQuestion = questions[action.index]
                    it.selectedQuestion = targetQuestion
                    it.isActive = false
                    val items = chatState.value.items.toMutableList()
                    items[items.indexOf(it)] = it
                    chatStateSink.value = chatState.value.copy(items = items)
                    val question = resolveLocalizedText(action.context, questions[action.index].text)
                    // The event follows the option count: 3 gives the first event, 2 the second,
                    // any other size the third.
                    val event = when (getStepLabel(it)) {
                        "First" -> AnalyticsEvent.CHAT_GROUP_FIRST
                        "Second" -> AnalyticsEvent.CHAT_GROUP_SECOND
                        else -> AnalyticsEvent.CHAT_GROUP_THIRD
                    }

                    reporter.track(
                        event = event,
                        eventProps = ChatGroupEvent(question = question)
                    )
                }
            }
        }
    }

    fun replaceItem(item: ChatItem) {
        val state = chatState.value
        val items = state.items
        // The passed item is deactivated in place and must already be in the list, since indexOf
        // returns -1 otherwise and the assignment fails.
        item.isActive = false
        val newList = items.toMutableList()
        newList[newList.indexOf(item)] = item
        val newState = state.copy(items = newList)
        chatStateSink.value = newState
    }

    fun showContinueButton(newUser: Boolean) {
        // The label is read from enResources, so the tracked text is the English string regardless
        // of the user's locale.
        val stringId = if (newUser) StringResources.reregestration_new_account else StringResources.want_continue_with_my_account
        reporter.track(
            event = AnalyticsEvent.CHAT_CONTINUE,
            eventProps = ContinueLabelEvent(enResources.getString(stringId))
        )
    }

    fun showNextQuestions() {
        val items = chatState.value.items
        val nextStepMessages = items.last().nextButtons
        // A missing nextButtons on the last item becomes an empty list.
        val newState = OnboardingState(
            items = items,
            nextButtons = nextStepMessages ?: emptyList()
        )
        chatStateSink.value = newState
    }

    fun removeLastAnswer() {
        val items = chatState.value.items.toMutableList()
        val item = items.last()

        // Despite the name, nothing is removed: the message at the last item's questionIndex is
        // appended. With no questionIndex the state is left unchanged.
        val message = item.questionIndex?.let {
            messageDataProvider.messages[it]
        }

        message?.let {
            items.add(it)

            val newState = OnboardingState(
                items = items,
                nextButtons = emptyList()
            )
            chatStateSink.value = newState
        }
    }

    // The step follows from how many questions the group still offers.
    fun getStepLabel(group: ChatQuestionGroup): String {
        return when (group.questions.size) {
            3 -> "First"
            2 -> "Second"
            else -> "Third"
        }
    }

    // Finds the string resource whose text in the given context matches and returns its English text.
    fun resolveLocalizedText(context: Context, text: String): String {
        val actualResources = context.resources
        // Every public field of StringResources is read as a static int id; the argument passed to
        // getInt is ignored for static fields.
        val fields: Array<Field> = StringResources::class.java.fields
        val ids = fields.map { field ->
            field.getInt(field)
        }

        // Each call does one getString per field, so its cost grows with the number of string
        // resources. An id with no string in these resources matches nothing (getString throws).
        val resId = ids.firstOrNull { id ->
            runCatching { actualResources.getString(id) }.getOrNull() == text
        }

        // Falls back to the input text when no resource in the context's locale matches it.
        return resId?.let { id ->
            enResources.getString(id)
        } ?: text
    }
}
