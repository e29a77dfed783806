package unnamed

import android.content.Context

/**
 * The welcome chat's script (the app component's welcomeChatMessages, OnboardingChatViewModel's
 * messages), in the order the chat's start plays it (LoadInitialStateJob): the greeting (the first
 * question step, with the app's and the platform's names), then the two messages the start appends
 * one after another (each step's nextQuestionIndex the next one's index). No file names the buttons
 * the last message offers, so it has none.
 */
object WelcomeChatScript {

    @JvmStatic
    fun messages(context: Context): MessageDataProvider = MessageDataProvider(
        listOf(
            QuestionStep(
                context.getString(
                    StringResources.reregestration_1_message,
                    context.getString(AppStringRes.app_name),
                    context.getString(AppStringRes.platform_name),
                ),
                nextQuestionIndex = 1,
            ),
            QuestionStep(context.getString(StringResources.reregestration_2_message), nextQuestionIndex = 2),
            QuestionStep(context.getString(StringResources.reregestration_3_message)),
        )
    )
}
