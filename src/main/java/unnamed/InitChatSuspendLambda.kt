/*
 * Sets up chat by storing a global config with welcome and offline placeholders and a provider for
 * app, then starts the session jobs.
 */
package unnamed

import com.robot.iq.AppImpl

class InitChatSuspendLambda(private val app: AppImpl) {
    suspend operator fun invoke() {
        var config = ComponentContainer(
            StringResources.welcome_message_placeholder_bot,
            SupportChatProvider(app, 1),
            StringResources.offline_message_placeholder_bot
        )
        Logger3.config = config
        app.chatInitializer.startSessionJobs()
    }
}
