/*
 * Runs the opening sequence of the onboarding chat on the view model. It reports a chat-start
 * event with a greeting built from English resources, then swaps in the first question step and
 * removes answers on a timer.
 */
package unnamed

import kotlinx.coroutines.delay

internal class LoadInitialStateJob(
    private val presenter: OnboardingChatViewModel
) : OwnedJob {
    override suspend operator fun invoke() {
        with(presenter) {
            val greeting = enResources.getString(
                R.string.reregestration_1_message,
                enResources.getString(AppStringRes.app_name),
                enResources.getString(AppStringRes.platform_name)
            )
            reporter.report(
                AnalyticsEvent.CHAT_START,
                ChatStartPayload(
                    message = greeting,
                    response = enResources.getString(R.string.why)
                )
            )
            replaceItem(findFirstQuestionStep())
            delay(1_000)
            // After the 1 s pause, two removals with 1.5 s gaps add up to 4 s before
            // showNextQuestions runs.
            repeat(2) {
                removeLastAnswer()
                delay(1_500)
            }
            showNextQuestions()
        }
    }
}
