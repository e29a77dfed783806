/*
 * Binds question-by-button chat items by filling the title and answer text, then revealing the
 * question container and the answer view. Items whose animated flag is false are shown at once,
 * without transitions. Otherwise a launched block runs the end callback, reveals both views with
 * delayed transitions, and then reports the item through the mark callback. Other item types are
 * left untouched.
 */
package unnamed

import androidx.transition.TransitionManager
import kotlinx.coroutines.launch

class RobotMessageViewHolder(
    private val binding: MultiLayoutBinding,
    private val animateEndAction: () -> Unit,
    private val markAsAnimatedAction: (ChatItem) -> Unit
) : BaseViewHolder(binding) {

    companion object {
        val questionContainerId = 0
    }

    /**
     * Shows the answer view, optionally with a fade transition.
     */
    fun showAnswerView(withAnimation: Boolean) {
        with(binding) {
            withAnimation.doIfTrue {
                // This must run before the visibility change, so that the transition rooted at
                // iconView captures and animates it.
                TransitionManager.beginDelayedTransition(
                    iconView,
                    createFadeTransition(answerView, 1)
                )
            }
            answerView
                .visible()
                .animated(true)
        }
    }

    /**
     * Shows the question container, optionally with a slide transition.
     */
    fun showQuestionContainer(withAnimation: Boolean) {
        with(binding) {
            withAnimation.doIfTrue {
                TransitionManager.beginDelayedTransition(
                    iconView,
                    createSlideTransition(questionContainer)
                )
            }
            questionContainer
                .visible()
                .animated(true)
        }
    }

    override fun bind(item: ChatItem, payloads: List<Any>) {
        if (item is QuestionByButton) {
            with(binding) {
                titleView.text = item.text
                answerView.setMessage(item.answer.text, true)
                // Without animation, both views are revealed synchronously during the bind.
                when {
                    item.animated.not() -> {
                        showQuestionContainer(withAnimation = false)
                        showAnswerView(withAnimation = false)
                    }
                }
                when {
                    item.animated -> CoroutineLauncher.launch {
                        animateEndAction()
                        showQuestionContainer(withAnimation = true)
                        showAnswerView(withAnimation = true) // contains "animated = true"
                        // This runs after both reveals, so the item is reported only once its
                        // views are shown.
                        markAsAnimatedAction(item)
                    }
                }
            }
        }
    }
}
