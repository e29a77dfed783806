package unnamed

import kotlinx.coroutines.delay

internal class LoadInitialStateJob(
    private val presenter: OnboardingChatViewModel
) {
    /**
     * Reports the chat start, swaps in the first question step, then removes the last answer
     * twice, 1.5 s apart, before showing the next questions.
     */
    suspend operator fun invoke() {
        with(presenter) {
            val greeting = resources.getString(
                R.string.reregestration_1_message,
                resources.getString(AppStringRes.app_name),
                resources.getString(AppStringRes.platform_name)
            )
            reporter(
                AnalyticsEvent.CHAT_START,
                ChatStartPayload(
                    message = greeting,
                    response = resources.getString(R.string.why)
                )
            )
            replaceItem(findFirstQuestionStep())
            // The pauses keep the steps visible one after another; the total is 1 s plus 2 × 1.5
            // s, so 4 s.
            delay(1_000)
            repeat(2) {
                removeLastAnswer()
                delay(1_500)
            }
            showNextQuestions()
        }
    }
}
